/*
 * Checks PosUtil's Gaode-to-Baidu conversion against one fixed point and back again, and checks
 * that Park.initGDPos sets its longitude and latitude from its Baidu coordinateX and coordinateY.
 */
package cn.com.pelrara.ttamapnavi.util;

import static org.junit.Assert.assertEquals;

import cn.com.pelrara.ttamapnavi.bean.Park;

import org.junit.Test;

public class PosUtilTest {

    @Test
    public void convertsGaodeToBaiduAndBack() {
        double[] baidu = PosUtil.gaoDeToBaidu(116.397428, 39.90923);
        assertEquals(116.403801, baidu[0], 1e-6);
        assertEquals(39.915573, baidu[1], 1e-6);
        double[] gaode = PosUtil.bdToGaoDe(baidu[0], baidu[1]);
        // The round trip is only checked to 1e-5, looser than the 1e-6 of the forward step, which
        // allows for a small error in the inverse.
        assertEquals(116.397428, gaode[0], 1e-5);
        assertEquals(39.90923, gaode[1], 1e-5);
    }

    @Test
    public void aParkTakesItsGaodePositionFromItsBaiduCoordinates() {
        Park park = new Park();
        park.setCoordinateX(116.403801);
        park.setCoordinateY(39.915573);
        park.initGDPos();
        assertEquals(116.397428, park.getLongitude(), 1e-5);
        assertEquals(39.90923, park.getLatitude(), 1e-5);
    }
}
