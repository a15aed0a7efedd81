/*
 * Robolectric tests of SysConfig that write values and read them back. Without a context, the
 * server URL reads back empty. After init, the URL, a domain derived from it, plain key values and
 * stored beans all read back, and missing or unparsable data falls back to defaults. Clearing
 * works either for one key or for the whole SP_SYSCONFIG store.
 */
package cn.com.pelrara.ttamapnavi.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.com.pelrara.ttamapnavi.bean.CommonRequestParams;
import cn.com.pelrara.ttamapnavi.bean.ConfigItems;
import cn.com.pelrara.ttamapnavi.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SysConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesTheServerUrlAndDerivesItsDomain() {
        // With the static context cleared, setServerURL has no effect that the getter sees, and
        // getServerURL gives an empty string.
        SysConfig.context = null;
        SysConfig.setServerURL("http://127.0.0.1:8080/api");
        assertEquals("", SysConfig.getServerURL());

        SysConfig.init(context, "http://127.0.0.1:8080/api");
        assertEquals("http://127.0.0.1:8080/api", SysConfig.getServerURL());
        assertEquals("http://127.0.0.1:8080", SysConfig.getServerDomain());
        SysConfig.setServerURL("http://127.0.0.1:8080/api/");
        assertEquals("http://127.0.0.1:8080/api", SysConfig.getServerDomain());
    }

    @Test
    public void storesValuesAndBeansAndFallsBackToDefaults() {
        SysConfig.init(context, "http://127.0.0.1:8080/api");
        assertEquals("none", SysConfig.getValue("key", "none"));
        SysConfig.setValue("key", "value");
        // setValue without a store name writes into SP_SYSCONFIG, and the three-argument getValue
        // reads the same entry back from there.
        assertEquals("value", SysConfig.getValue(Constant.SP_SYSCONFIG, "key", "none"));

        CommonRequestParams params = new CommonRequestParams();
        params.setUserID(9);
        params.setAppToken("token");
        SysConfig.saveCommonRequestParams(params);
        assertEquals(9, SysConfig.getCommonRequestParams().getUserID());
        assertEquals("token", SysConfig.getCommonRequestParams().getAppToken());

        ConfigItems items = new ConfigItems();
        items.setRecommendParksInNavi(true);
        SysConfig.saveConfigItems(items);
        assertTrue(SysConfig.getConfigItems().isRecommendParksInNavi());
        // Overwriting the stored config items with text that cannot be parsed makes getConfigItems
        // return an object with default values (flag false) instead of throwing.
        SysConfig.setValue(Constant.SP_CONFIG_ITEMS, "{not json");
        assertFalse(SysConfig.getConfigItems().isRecommendParksInNavi());
    }

    @Test
    public void cleansOneValueOrTheWholeFile() {
        SysConfig.init(context, "http://127.0.0.1:8080/api");
        SysConfig.setValue("key", "value");
        // Only the named key goes; the server URL in the same store survives.
        SysConfig.cleanValue(context, Constant.SP_SYSCONFIG, "key");
        assertEquals("none", SysConfig.getValue("key", "none"));
        assertEquals("http://127.0.0.1:8080/api", SysConfig.getServerURL());

        // cleanAll empties the whole store, so the server URL falls back to "".
        SysConfig.cleanAll(context, Constant.SP_SYSCONFIG);
        assertEquals("", SysConfig.getServerURL());
    }
}
