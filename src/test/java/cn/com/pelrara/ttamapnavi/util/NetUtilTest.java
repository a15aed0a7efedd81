/*
 * Robolectric tests of NetUtil's GET, POST and PUT calls against the server at Host.serverUrl.
 * Responses and error texts both go into the single answers list, and each test waits with
 * Host.await until enough entries have arrived. The URL actually requested is read back from the
 * newest log entry tagged NetUtil. The tests cover adding parameters the caller did not pass
 * (appToken, payAppID) without replacing the caller's own, the fixed error text, a body that
 * parses to null, and cancelling by tag.
 */
package cn.com.pelrara.ttamapnavi.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import cn.com.pelrara.ttamapnavi.Host;
import cn.com.pelrara.ttamapnavi.bean.Base;
import cn.com.pelrara.ttamapnavi.bean.ParkList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {

    private final List<Object> answers = new ArrayList<>();
    private final NetUtil.NetListenerT listener = new NetUtil.NetListenerT() {
        @Override
        public <T> void onResponse(T response) {
            answers.add(response);
        }
    };
    /**
     * Error texts land in the same list as responses, so tests tell them apart by their position
     * and type.
     */
    private final NetUtil.NetListenerError errors = answers::add;

    /**
     * Pairs alternating arguments as key then value; an odd count throws
     * ArrayIndexOutOfBoundsException when it reaches the last key.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    /**
     * Depends on NetUtil logging each request URL under the tag NetUtil; the last entry is the
     * request just made.
     */
    private static String lastUrl() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NetUtil");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void getMergesTheCommonParametersIntoTheQueryWithoutOverwritingTheCallers() throws Exception {
        new Host(false, false);
        NetUtil.requestSM(Host.serverUrl + NetURL.GET_PARK_INFO, params("parkID", "3", "userID", "7", "parkName", "少年宫 & 北山路"), ParkList.class, listener, errors);
        // Uri decodes the query, so getting the whole name back shows that the Chinese text, the
        // spaces and the ampersand were encoded and not split into an extra parameter.
        assertEquals("少年宫 & 北山路", Uri.parse(lastUrl()).getQueryParameter("parkName"));
        // The caller's userID=7 is kept while appToken and payAppID are added.
        assertTrue(lastUrl().contains("userID=7"));
        assertTrue(lastUrl().contains("appToken=token"));
        assertTrue(lastUrl().contains("payAppID=2"));
        Host.await(() -> !answers.isEmpty());
        assertEquals("少年宫停车场", ((ParkList) answers.get(0)).getData().getList().get(0).getParkName());
    }

    @Test
    public void postAndPutSendTheParametersAsFormFields() throws Exception {
        new Host(false, false);
        Map<String, String> posted = params("coordX", "120.167557", "coordY", "30.297806", "distanceMax", "100", "userID", "7");
        NetUtil.postSM(Host.serverUrl + NetURL.SEARCH_PARKS, posted, ParkList.class, listener, errors);
        NetUtil.request(NetUtil.PUT, Host.serverUrl + NetURL.SEARCH_PARKS,
                params("coordX", "120.162529", "coordY", "30.304889", "distanceMax", "100"), ParkList.class, listener, errors);
        NetUtil.putSM(Host.serverUrl + NetURL.SEARCH_PARKS,
                params("coordX", "120.170574", "coordY", "30.291762", "distanceMax", "100"), ParkList.class, listener, errors);
        // The three requests run concurrently and may answer in any order, so the park names are
        // checked by membership.
        Host.await(() -> answers.size() == 3);
        List<String> names = new ArrayList<>();
        for (Object answer : answers) {
            names.add(((ParkList) answer).getData().getList().get(0).getParkName());
        }
        assertTrue(names.contains("武林广场地下停车场"));
        assertTrue(names.contains("少年宫停车场"));
        assertTrue(names.contains("体育场路停车场"));
        // For POST, the added parameters are written into the caller's own map: appToken shows up
        // in posted afterwards, and userID keeps the caller's 7.
        assertEquals("7", posted.get("userID"));
        assertEquals("token", posted.get("appToken"));
    }

    @Test
    public void requestReportsAFallbackTextAndParsesNothingIntoNull() throws Exception {
        new Host(false, false);
        NetUtil.request(NetUtil.GET, Host.serverUrl + "/general/unknown", params(), Base.class, listener, errors);
        Host.await(() -> !answers.isEmpty());
        // A request with no usable answer gives this fixed text to the error listener.
        assertEquals("请求异常,请确认网络连接是否正常", answers.remove(0));

        NetUtil.requestSM(Host.serverUrl.replace("/api", "/PublicV2/audio/xihu_brief.wav"), params(), ParkList.class, listener, errors);
        Host.await(() -> !answers.isEmpty());
        // A WAV file body does not parse into ParkList, and the success listener receives null.
        assertNull(answers.get(0));
    }

    @Test
    public void aRequestCancelledByItsTagIsNeverAnswered() throws Exception {
        new Host(false, false);
        NetUtil.request(NetUtil.GET, Host.serverUrl + NetURL.GET_PARK_INFO, params("parkID", "1"), ParkList.class, listener, errors);
        // The full URL, query included, serves as the request's tag here.
        NetUtil.cancel(new String(lastUrl())); // equal text, as a caller rebuilds it, not the logged instance
        Host.settle();
        assertTrue(answers.isEmpty());
    }
}
