/*
 * Converts longitude/latitude pairs between Gaode and Baidu coordinates in polar form: the radius
 * and angle get small sine and cosine corrections, and fixed offsets are added afterwards or
 * removed first.
 */
package cn.com.pelrara.ttamapnavi.util;

public class PosUtil {
	
	/**
	 * 高德经纬度 转百度经纬度
	 * @param gg_lng 高德经度
	 * @param gg_lat  高德纬度
	 * @return double[] {bd_lng,bd_lat}
	 */
	public static double[] gaoDeToBaidu(double gg_lng, double gg_lat) {
		double x = gg_lng, y = gg_lat;
		// 52.35987755982988 = PI * 3000 / 180
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
		double bd_lng = z * Math.cos(theta) + 0.0065;
		double bd_lat = z * Math.sin(theta) + 0.006;
		// Result order is longitude, then latitude, matching the arguments.
		return new double[] { bd_lng, bd_lat };
	}

	/**
	 * 百度经纬度 转 高德
	 * @param bd_lng
	 * @param bd_lat
	 * @return
	 */
	public static double[] bdToGaoDe(double bd_lng, double bd_lat) {
		// The corrections here use the already shifted coordinates, so a round trip through both
		// methods lands close to the input but not exactly on it.
		double x = bd_lng - 0.0065, y = bd_lat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
		double gg_lng = z * Math.cos(theta);
		double gg_lat = z * Math.sin(theta);
		return new double[] { gg_lng, gg_lat };
	}
}
