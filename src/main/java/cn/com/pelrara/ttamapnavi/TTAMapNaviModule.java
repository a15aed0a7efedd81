/*
 * Starts AMap driving navigation from a uni-app page and, while the route page is open, layers two
 * location-driven features on top of it: spoken introductions of scenic areas the vehicle enters,
 * and recommendations of nearby parking lots as the destination gets close. initParams stores the
 * server URL, request parameters, feature switches and map key through SysConfig. startNavi reads
 * these back, resets the per-session flags and opens the route page with naviInfoCallback. All
 * state is static and shared by the location callback, short-lived worker threads, network
 * callbacks, one MediaPlayer and a Handler that counts down the bottom banners once per second.
 * config, navEnd and extraInfo are assigned only in startNavi, and both location checks require
 * config to be non-null.
 */
package cn.com.pelrara.ttamapnavi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelrara.ttamapnavi.base.ParkListAdapter;
import cn.com.pelrara.ttamapnavi.bean.CommonRequestParams;
import cn.com.pelrara.ttamapnavi.bean.ConfigItems;
import cn.com.pelrara.ttamapnavi.bean.ExtraInfo;
import cn.com.pelrara.ttamapnavi.bean.Park;
import cn.com.pelrara.ttamapnavi.bean.ParkList;
import cn.com.pelrara.ttamapnavi.bean.ScenicSpot;
import cn.com.pelrara.ttamapnavi.bean.ScenicSpotList;
import cn.com.pelrara.ttamapnavi.config.SysConfig;
import cn.com.pelrara.ttamapnavi.util.DPUtil;
import cn.com.pelrara.ttamapnavi.util.NetUtil;
import cn.com.pelrara.ttamapnavi.util.PosUtil;
import cn.com.pelrara.ttamapnavi.util.StringUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviPoi;
import com.android.volley.toolbox.Volley;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 高德地图导航插件
 */
public class TTAMapNaviModule extends UniModule {

    /**
     * Assigned by initParams and startNavi from the uni-app instance. Later used for
     * AMapNavi.getInstance, dp conversion and the park list adapter, and cast to Activity to post
     * the scenic banner onto the UI thread.
     */
    public static Context context;

    /**
     * Passed to startActivityForResult in gotoNativePage and matched again in onActivityResult.
     */
    public static int REQUEST_CODE = 1000;
    public static String TAG = "TTAMapNaviModule";
    /**
     * The pattern keeps only the day, so getSPKey yields one played flag per user, per spot, per
     * calendar day; the same spot can be introduced again on a later day.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    /**
     * Stored by startNavi and invoked later from the park list to hand a chosen parkID back to the
     * JS side.
     */
    public static UniJSCallback jsCallback = null;
    /**
     * Built by startNavi on every call; showParkDialog reads isPark and parkID from it to choose
     * between checking the destination park and searching around the destination.
     */
    public static ExtraInfo extraInfo = null;
    /**
     * End coordinate of the current route; used for the 3000 m park trigger and as the centre of
     * every park search.
     */
    public static LatLng navEnd = null;

    /**
     * Copy-on-write lets getScenicSpots clear and refill the list from a network callback while a
     * scan thread iterates over the snapshot it started with.
     */
    public static List<ScenicSpot> scenicSpots = new CopyOnWriteArrayList<>();
    /**
     * Both points are null at the first location fix of each session because initGlobalVar clears
     * them, which sends onLocationChange into its seeding branch.
     */
    public static LatLng lastCheckLoc = null;//用于判断与上次检测点的距离差(50米)
    public static LatLng lastSearchLoc = null;//主要用于3000米前距离差

    /**
     * Set before a spot's two audio files are requested and cleared on completion, on failure, or
     * when a URL is empty or storage is not mounted; while it is true, no other download chain
     * starts.
     */
    public static boolean isDownLoading = false;
    /**
     * True from playAudio until completion, error or closePlay; it suppresses the 50 m scenic scan
     * and the park recommendation.
     */
    public static boolean isPlay = false;
    /**
     * Maps a scenic spot id string to its downloaded files, brief introduction at index 0 and
     * detailed one at index 1. A present key means "downloaded"; initGlobalVar does not clear this
     * map, so files are reused across sessions.
     */
    public static Map<String, List<File>> mapAudio = new HashMap<String, List<File>>();
    /**
     * Single shared player: playAudio reuses it, while closePlay and the error listener release it
     * and set it to null.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Feature switches loaded by startNavi; while null, neither the scenic nor the park check
     * runs.
     */
    public static ConfigItems config = null;

    /**
     * Holds only the results of the latest searchPark; the park list adapter and its item click
     * read it by position.
     */
    public static List<Park> parkList = new ArrayList<>();
    /**
     * Set while the park banner counts down; together with isShowParkList it blocks scenic checks.
     */
    public static boolean isShowParkTips = false;
    public static boolean isShowParkList = false;
    /**
     * Latches once per navigation session so the 3000 m park trigger fires at most once;
     * initGlobalVar clears it.
     */
    public static boolean isRecommendPark = false;

    /**
     * Handed to the route page by startNavi; only onLocationChange, onArriveDestination and
     * onExitPage have bodies, the rest are empty or return null.
     */
    public static INaviInfoCallback naviInfoCallback = new INaviInfoCallback() {
        @Override
        //定位点变化回调
        public void onLocationChange(AMapNaviLocation location) {
            //判断是否进入景区
            if (config != null && config.isIntroduceScenicSpotsInNavi() && !isShowParkTips && !isShowParkList) {//停车场提示时不进行景区提示
                // Both points are set together, so this is false only on the first fix after
                // initGlobalVar.
                if (lastCheckLoc != null && lastSearchLoc != null) {
                    LatLng loc = new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());
                    float checkDistance = AMapUtils.calculateLineDistance(loc, lastCheckLoc);
                    float searchDistance = AMapUtils.calculateLineDistance(loc, lastSearchLoc);
                    // Position checks are skipped while audio is playing. lastCheckLoc therefore stays put
                    // until playback ends.
                    if (!isPlay) {//如果正在播放，就不再判断位置差
                        // Scans are throttled by movement: moving 60 m from lastCheckLoc resets it
                        // and starts a scan, moving 40 m does nothing.
                        if (checkDistance > 50) {//判断与上一次检测的距离差大于50
                            lastCheckLoc = new LatLng(loc.latitude, loc.longitude);
                            // The scan runs off the callback thread because each spot needs a
                            // SysConfig read and inScenicSpot builds a MapView.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    if (scenicSpots != null && scenicSpots.size() > 0) {
                                        for (ScenicSpot scenicSpot : scenicSpots) {//遍历时刷新不影响本次检测
                                            String key = getSPKey("" + scenicSpot.getId());
                                            // Spots already flagged today under their key are
                                            // skipped; the flag is written just before the brief
                                            // audio starts.
                                            if (SysConfig.getValue(key, "false").equals("false")) {//没播放过
                                                boolean isIn = inScenicSpot(loc, scenicSpot);
                                                if (isIn) {//进入景区
                                                    String briefUrl = scenicSpot.getBriefIntroductionUrl();
                                                    // Relative URLs are prefixed with the server domain
                                                    // and "/PublicV2/"; absolute http or https URLs are
                                                    // kept as they are.
                                                    if (!StringUtil.isNull(briefUrl) && !briefUrl.startsWith("http://") && !briefUrl.startsWith("https://"))
                                                        briefUrl = SysConfig.getServerDomain() + "/PublicV2/" + briefUrl;
                                                    String detailedUrl = scenicSpot.getDetailedIntroductionUrl();
                                                    if (!StringUtil.isNull(detailedUrl) && !detailedUrl.startsWith("http://") && !detailedUrl.startsWith("https://"))
                                                        detailedUrl = SysConfig.getServerDomain() + "/PublicV2/" + detailedUrl;
                                                    // Entering a spot whose audio is not stored only
                                                    // starts the download; playback happens on a later
                                                    // scan, after another 50 m of movement, if the
                                                    // vehicle is still inside the polygon.
                                                    if (!mapAudio.containsKey("" + scenicSpot.getId())) {//没有下载就下载
                                                        // This return leaves the whole scan, not just this
                                                        // spot, so the remaining spots wait for the next
                                                        // trigger.
                                                        if (isDownLoading) return;//如果正在下载文件，主动退出，等待下一次触发
                                                        List<String> audios = new ArrayList<>();
                                                        audios.add(briefUrl);
                                                        audios.add(detailedUrl);
                                                        List<File> files = new ArrayList<>();
                                                        isDownLoading = true;
                                                        // downLoad fetches index 0 then index 1 one after
                                                        // the other and calls back only after both succeed,
                                                        // so files holds brief then detailed in that order.
                                                        downLoad(audios, 0, files, new IMyCallBack() {
                                                            @Override
                                                            public void downLoadCallBack() {
                                                                isDownLoading = false;
                                                                mapAudio.put("" + scenicSpot.getId(), files);
                                                            }
                                                        });
                                                    } else {//开始播放
                                                        if (!isPlay) {
                                                            List<File> files = mapAudio.get("" + scenicSpot.getId());
                                                            try {
                                                                // Navigation voice is silenced before the
                                                                // introduction; the player's completion and error
                                                                // paths call startSpeak again.
                                                                AMapNavi.getInstance(context).stopSpeak();
                                                            } catch (AMapException e) {
                                                                Log.e(TAG, e.getErrorMessage());
                                                            }
                                                            SysConfig.setValue(key, "true");
                                                            // Only the brief file plays now; the detailed file
                                                            // goes to the banner for playback on tap.
                                                            playAudio(files.get(0));
                                                            // The banner touches views, so it is built on the UI
                                                            // thread of the Activity held in context.
                                                            Activity act = (Activity) context;
                                                            if (act != null) {
                                                                act.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        showScenicSpotInfo(scenicSpot.getScenicSpotName(), files.get(1));
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }).start();
                        }
                    }
                    // This re-query sits outside the isPlay check, so it also runs during
                    // playback; for example 3200 m from lastSearchLoc moves the point and fetches
                    // spots within 10000 m.
                    if (searchDistance > 3000) {//3公里重新查询下附近的景区
                        lastSearchLoc = new LatLng(loc.latitude, loc.longitude);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Arguments go longitude first, then latitude, matching coordX and
                                // coordY in getScenicSpots.
                                getScenicSpots("" + loc.longitude, "" + loc.latitude, 10000, scenicSpots);//经度、纬度
                            }
                        }).start();
                    }
                } else {//第一次进入时，记录进入时的坐标点
                    // The first fix seeds both reference points and fetches spots around it, so
                    // later fixes have distances to compare.
                    lastCheckLoc = new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());
                    lastSearchLoc = new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            getScenicSpots("" + lastCheckLoc.longitude, "" + lastCheckLoc.latitude, 10000, scenicSpots);//经度、纬度
                        }
                    }).start();
                }
            }
            //判断是否提示停车场
            if (config != null && config.isRecommendParksInNavi() && !isRecommendPark && !isScenicSpotTipShow && !isPlay
                    && navEnd != null && extraInfo != null) {//景区提示结束前以及展示过停车场的情况下，不显示停车场提示
                // Reached only when no scenic banner is counting down, no audio is playing and no
                // recommendation was made this session.
                LatLng loc = new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());
                float distance = AMapUtils.calculateLineDistance(loc, navEnd);
                // Straight-line distance to navEnd: at 3500 m the method returns, at 2900 m it
                // latches isRecommendPark and shows the park dialog.
                if (distance > 3000) return;
                // Latched before the lookups, so later fixes never retrigger even if no park is
                // found.
                isRecommendPark = true;
                showParkDialog();
            }

        }

        @Override
        //到达目的地回调
        public void onArriveDestination(boolean b) {
            // Arrival tears down audio and both countdowns and forgets the banner views before
            // closing the route page.
            closePlay();
            closeScenicSpotTimer();
            closeParkTimer();
            bottom = null;
            parkbottom = null;
            AmapNaviPage.getInstance().exitRouteActivity();
        }

        @Override
        public void onStartNavi(int i) {

        }

        @Override
        public void onCalculateRouteSuccess(int[] ints) {

        }

        @Override
        public void onCalculateRouteFailure(int i) {

        }

        @Override
        public void onStopSpeaking() {

        }

        @Override
        public void onReCalculateRoute(int i) {

        }

        @Override
        public void onExitPage(int i) {
            // Leaving the route page stops any introduction and drops the scenic banner reference.
            closePlay();
            bottom = null;
        }

        @Override
        public void onStrategyChanged(int i) {

        }

        @Override
        public View getCustomNaviView() {
            return null;
        }

        @Override
        public View getCustomMiddleView() {
            return null;
        }

        @Override
        public void onArrivedWayPoint(int i) {

        }

        @Override
        public void onGetNavigationText(String s) {

        }

        @Override
        public void onScaleAutoChanged(boolean b) {

        }

        @Override
        public View getCustomNaviBottomView() {
            return null;
        }

        @Override
        public void onDayAndNightModeChanged(int i) {

        }

        @Override
        public void onBroadcastModeChanged(int i) {

        }

        @Override
        public void onNaviDirectionChanged(int i) {

        }

        @Override
        public void onMapTypeChanged(int i) {

        }

        @Override
        public void onInitNaviFailure() {

        }
    };


    /**
     * Initializes the map SDK with the uni-app context; a failure is only logged.
     */
    @UniJSMethod(uiThread = false)
    public void mapInit() {
        if (null != mUniSDKInstance) {
            try {
                MapsInitializer.initialize(mUniSDKInstance.getContext());
            } catch (Exception ex) {
                Log.e(TAG, ex.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results carrying REQUEST_CODE and a "respond" extra are only logged; everything else
        // goes to the superclass.
        if (requestCode == REQUEST_CODE && data.hasExtra("respond")) {
            Log.e("TestModule", "原生页面返回----" + data.getStringExtra("respond"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens NativePageActivity for a result, and does nothing when the uni-app context is not an
     * Activity.
     */
    @UniJSMethod(uiThread = true)
    public void gotoNativePage() {
        if (null != mUniSDKInstance && mUniSDKInstance.getContext() instanceof Activity) {
            Intent intent = new Intent(mUniSDKInstance.getContext(), NativePageActivity.class);
            ((Activity) mUniSDKInstance.getContext()).startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * For each of the four keys: present with a value saves it, absent clears the stored value,
     * and present but empty or null leaves the stored value unchanged.
     */
    @UniJSMethod(uiThread = false)
    public void initParams(JSONObject jsObj) {
        //只记录参数名，避免令牌写入日志
        Log.e(TAG, null == jsObj ? "null" : String.valueOf(jsObj.keySet()));
        if (null != jsObj && null != mUniSDKInstance) {
            //保存context
            context = mUniSDKInstance.getContext();
            //保存服务器地址
            if (jsObj.containsKey("serverUrl")) {
                String serverUrl = jsObj.getString("serverUrl");
                if (!StringUtil.isNull(serverUrl)) {
                    // A new Volley queue replaces NetUtil.queue each time a non-empty server URL
                    // is given.
                    SysConfig.init(mUniSDKInstance.getContext(), serverUrl);
                    NetUtil.queue = Volley.newRequestQueue(mUniSDKInstance.getContext());
                }
            } else {
                SysConfig.cleanValue(mUniSDKInstance.getContext(), "SP_SYS_MAPCONFIG", "SP_SERVER_URL");
            }
            //保存commonRequestParams
            if (jsObj.containsKey("commonRequestParams")) {
                JSONObject object = jsObj.getJSONObject("commonRequestParams");
                if (null != object) {
                    CommonRequestParams crt = new CommonRequestParams();
                    // fastjson's getIntValue gives 0 for a missing field, so absent ids are stored
                    // as 0.
                    crt.setUserID(object.getIntValue("userID"));
                    crt.setAppServletRequestType(object.getString("appServletRequestType"));
                    crt.setAppToken(object.getString("appToken"));
                    crt.setPayAppID(object.getIntValue("payAppID"));
                    crt.setSceneType(object.getIntValue("sceneType"));
                    SysConfig.saveCommonRequestParams(crt);
                }
            } else {
                SysConfig.cleanValue(mUniSDKInstance.getContext(), "SP_SYS_MAPCONFIG", "SP_KEY_COMMON_REQUEST_PARAMS");
            }
            //保存configItems
            if (jsObj.containsKey("sysConfig")) {
                JSONObject object = jsObj.getJSONObject("sysConfig");
                if (null != object) {
                    ConfigItems ci = new ConfigItems();
                    // getBooleanValue gives false for a missing field, so an omitted switch turns
                    // that feature off.
                    ci.setIntroduceScenicSpotsInNavi(object.getBooleanValue("introduceScenicSpotsInNavi"));
                    ci.setRecommendParksInNavi(object.getBooleanValue("recommendParksInNavi"));
                    SysConfig.saveConfigItems(ci);
                }
            } else {
                SysConfig.cleanValue(mUniSDKInstance.getContext(), "SP_SYS_MAPCONFIG", "SP_CONFIG_ITEMS");
            }
            //保存高德地图AndroidKey
            if (jsObj.containsKey("androidKey")) {
                String key = jsObj.getString("androidKey");
                if (!StringUtil.isNull(key)) {
                    SysConfig.setValue("androidKey", key);
                }
            } else {
                SysConfig.cleanValue(mUniSDKInstance.getContext(), "SP_SYS_MAPCONFIG", "androidKey");
            }
        }
    }


    @UniJSMethod(uiThread = true)
    public void startNavi(JSONObject jsObj, UniJSCallback callBack) {
        // Validates the arguments, applies the key and privacy flags, converts points, resets
        // session state, requests a drive route and opens the route page; the callback is invoked
        // only when validation fails.
        Log.e(TAG, "mapNavi--  params:" + (null == jsObj ? null : jsObj.toJSONString()));
        //参数校验
        if (null == jsObj || null == mUniSDKInstance
                || !(mUniSDKInstance.getContext() instanceof Activity)) {
            JSONObject kvs = new JSONObject();
            kvs.put("msg", "导航参数异常");
            callBack.invoke(kvs);
            return;
        }
        context = mUniSDKInstance.getContext();
        jsCallback = callBack;
        //设置高德地图AndroidKey
        String key = SysConfig.getValue("androidKey", "");
        Log.e(TAG, "1111:" + key);
        // The key saved by initParams is applied only when non-empty; otherwise no key is set
        // here.
        if (!StringUtil.isNull(key)) {
            MapsInitializer.setApiKey(key);
        }
        //设置隐私合规
        MapsInitializer.updatePrivacyShow(context, true, true);
        // Privacy shown and agreed flags are set for the map, location and navigation SDKs before
        // any of them is used.
        MapsInitializer.updatePrivacyAgree(context, true);
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        NaviSetting.updatePrivacyShow(context, true, true);
        NaviSetting.updatePrivacyAgree(context, true);

        //导航参数转换
        List<LatLng> pois = new ArrayList<LatLng>();
        JSONArray tmp = null;
        //开始点
        LatLng sp = null;
        String spTitle = "起点";
        if (jsObj.containsKey("startPoints")) {
            tmp = jsObj.getJSONArray("startPoints");
            // Only the first element of startPoints and endPoints is read; if a key is missing or
            // its array is empty, the point stays null and the default title is kept.
            if (null != tmp && tmp.size() > 0) {
                JSONObject sp1 = tmp.getJSONObject(0);
                sp = new LatLng(sp1.getDoubleValue("latitude"), sp1.getDoubleValue("longitude"));
                // The name may be null; the Poi built below falls back to the default title.
                spTitle = sp1.getString("name");
            }
        }
        //结束点
        LatLng ep = null;
        String epTitle = "终点";
        if (jsObj.containsKey("endPoints")) {
            tmp = jsObj.getJSONArray("endPoints");
            if (null != tmp && tmp.size() > 0) {
                JSONObject ep1 = tmp.getJSONObject(0);
                ep = new LatLng(ep1.getDoubleValue("latitude"), ep1.getDoubleValue("longitude"));
                epTitle = ep1.getString("name");
            }
        }
        //路过点
        if (jsObj.containsKey("wayPoints")) {
            tmp = jsObj.getJSONArray("wayPoints");
            if (null != tmp && tmp.size() > 0) {
                for (int i = 0; i < tmp.size(); i++) {
                    JSONObject p = tmp.getJSONObject(i);
                    pois.add(new LatLng(p.getDoubleValue("latitude"), p.getDoubleValue("longitude")));
                }
            }
        }
        //导航策略
        int drivingStrategy = 10;
        if (jsObj.containsKey("drivingStrategy")) {
            drivingStrategy = jsObj.getIntValue("drivingStrategy");
        }
        //是否直接开始导航
        boolean naviDirectly = true;
        if (jsObj.containsKey("naviDirectly")) {
            naviDirectly = jsObj.getBoolean("naviDirectly");
        }
        //初始化
        initGlobalVar();
        navEnd = ep;
        //扩展信息
        if (jsObj.containsKey("extraInfo")) {
            // extraInfo is never null after this block; a present but null object leaves isPark
            // and parkID at ExtraInfo's defaults.
            extraInfo = new ExtraInfo();
            JSONObject extra = jsObj.getJSONObject("extraInfo");
            if (null != extra) {
                extraInfo.setIsPark(extra.getIntValue("isPark"));
                extraInfo.setParkID(extra.getIntValue("parkID"));
            }
        } else extraInfo = new ExtraInfo();
        //系统配置
        config = SysConfig.getConfigItems();

        //起点
        Poi start = new Poi(StringUtil.isNull(spTitle) ? "起点" : spTitle, sp, "");
        //途经点
        List<Poi> wayList = new ArrayList<Poi>();
        if (pois.size() > 0) {
            for (int i = 0; i < pois.size(); i++) {
                wayList.add(new Poi("", pois.get(i), ""));
            }
        }
        //终点
        Poi end = new Poi(StringUtil.isNull(epTitle) ? "终点" : epTitle, ep, "");
        try {
            NaviPoi s = new NaviPoi(start);
            NaviPoi e = new NaviPoi(end);
            List<NaviPoi> ways = new ArrayList<NaviPoi>();
            for (int i = 0; i < wayList.size(); i++) {
                ways.add(new NaviPoi(wayList.get(i)));
            }
            // A failed route calculation is only logged; the route page below is still opened.
            AMapNavi.getInstance(context).calculateDriveRoute(s, e, ways, drivingStrategy);
        } catch (AMapException ex) {
            Log.e(TAG, ex.getMessage());
        }

        AmapNaviParams params = null;
        // With naviDirectly the page opens straight on the NAVI page type; otherwise the
        // constructor without a page type is used.
        if (naviDirectly) {
            params = new AmapNaviParams(start, wayList, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
        } else params = new AmapNaviParams(start, wayList, end, AmapNaviType.DRIVER);
        //设置语音播报
        params.setUseInnerVoice(true);
        //设置主题
        params.setTheme(AmapNaviTheme.BLUE);
        if (naviDirectly) {
            AmapNaviPage.getInstance().showRouteActivity(mUniSDKInstance.getContext(), params, naviInfoCallback);
        } else AmapNaviPage.getInstance().showRouteActivity(mUniSDKInstance.getContext(), params, naviInfoCallback);
    }

    /**
     * Resets the per-session flags and reference points so the next location fix seeds a fresh
     * session.
     */
    private void initGlobalVar() {
        isScenicSpotTipShow = false;
        isShowParkTips = false;
        isShowParkList = false;

        isDownLoading = false;
        isPlay = false;
        isRecommendPark = false;
        lastCheckLoc = null;
        lastSearchLoc = null;
    }

    /**
     * Stops and releases the player without restarting navigation voice; callers that need the
     * voice call startSpeak themselves.
     */
    private static void closePlay() {
        isPlay = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private static void showParkDialog() {
        // isPark above 0 with a parkID checks that park's free spaces first; isPark above 0 with
        // parkID 0 does nothing; any other value searches within 1000 m of the destination at
        // once.
        if (extraInfo.getIsPark() > 0) {//终点为停车场
            if (extraInfo.getParkID() > 0) {//可以智能推荐
                getParkInfo(extraInfo.getParkID());
            }
        } else {//终点不是停车场
            if (!isShowParkTips && !isShowParkList) {//没展示过提醒，真正在使用时再提示
                isShowParkTips = true;
                String tips = "即将到达目的地\n点击查看为您智能推荐的附近停车场";
                searchPark(navEnd, 1000, tips);//找最近的停车场做推荐
            }
        }
    }

    /**
     * For example userID 12 and objectID "34" give "12-34-" followed by today's date in yyyyMMdd
     * form; with no saved request params the key is an empty string.
     */
    public static String getSPKey(String objectID) {
        CommonRequestParams ctp = SysConfig.getCommonRequestParams();
        if (ctp == null) return "";
        return String.format("%d-%s-%s", ctp.getUserID(), objectID, sdf.format(new Date()));
    }

    public static void playAudio(File data) {
        // The first call creates the player; later calls stop and reset it so a new data source
        // can be set.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        try {

            // Set before the asynchronous prepare so location checks pause until playback finishes
            // or fails.
            isPlay = true;
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(data.getPath());
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int status, int extra) {
                    isPlay = false;
                    try {
                        AMapNavi.getInstance(context).startSpeak();
                    } catch (AMapException e) {
                        Log.e(TAG, e.getErrorMessage());
                    }
                    player.stop();
                    player.release();
                    mediaPlayer = null;
                    Log.i(TAG, "Error on Listener," + "what:" + status + "extra:" + extra);

                    // Returning false makes MediaPlayer also call the completion listener, which
                    // calls startSpeak again.
                    return false;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer player) {
                    Log.d(TAG, "播放音频:" + data.getPath());
                    player.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer player) {
                    isPlay = false;
                    try {
                        AMapNavi.getInstance(context).startSpeak();
                    } catch (AMapException e) {
                        Log.e(TAG, e.getErrorMessage());
                    }
                }
            });
            // Preparation runs in the background; playback starts in onPrepared.
            mediaPlayer.prepareAsync();

        } catch (IOException ex) {
            // A failed setDataSource clears the play flag and restores navigation voice, since no
            // listener will run.
            isPlay = false;
            try {
                AMapNavi.getInstance(context).startSpeak();
            } catch (AMapException e) {
                Log.e(TAG, e.getErrorMessage());
            }
            Log.e(TAG, "播放音频出错:" + ex.getMessage());
        }
    }

    //判断坐标点是否在多边形区域内
    public static boolean inScenicSpot(LatLng loc, ScenicSpot spot) {
        // A null context also yields false, because inRegion needs it to build a MapView.
        if (context == null || loc == null || spot == null) return false;
        //多边形顶点
        String coordinate = spot.getCoordinate();
        if (!StringUtil.isNull(coordinate)) {
            // Vertices are comma-separated "longitude latitude" pairs; for example "120.1
            // 30.2,120.2 30.2,120.2 30.3" gives three LatLng with latitude first, and items with
            // fewer than two parts are skipped.
            List<String> coor = Arrays.asList(coordinate.split(","));
            List<LatLng> region = new ArrayList<>();
            for (int i = 0; i < coor.size(); i++) {
                String[] array = coor.get(i).split(" ");
                if (array != null && array.length > 1)
                    region.add(new LatLng(Double.parseDouble(array[1]), Double.parseDouble(array[0])));
            }
            return inRegion(context, loc, region);
        }
        return false;
    }

    //判断点是否在区域内
    public static boolean inRegion(Context context, LatLng loc, List<LatLng> regionList) {
        // The test builds a throwaway MapView, adds the vertices as an invisible polygon, asks
        // Polygon.contains, then removes the polygon and destroys the view.
        MapView mapView = new MapView(context);
        AMap aMap = mapView.getMap();
        PolygonOptions options = new PolygonOptions();
        for (LatLng point : regionList) {
            options.add(point);
        }
        options.visible(false);
        Polygon polygon = aMap.addPolygon(options);
        boolean inRegion = polygon.contains(loc);
        polygon.remove();
        mapView.onDestroy();
        return inRegion;
    }

    //根据停车场ID，获取停车场
    public static void getParkInfo(int parkID) {
        Map<String, String>
                iParams = new HashMap<String, String>();
        // Looks up the destination park by id; the response handler searches nearby only when that
        // park is short of spaces.
        iParams.put("parkID", parkID + "");
        String requestUrl = String.format("%s/general/park/getParkInfo", SysConfig.getServerURL());
        NetUtil.requestSM(requestUrl, iParams, ParkList.class, new NetUtil.NetListenerT() {
            @Override
            public <T> void onResponse(T response) {
                ParkList pl = (ParkList) response;
                if (pl != null && pl.isSuccess() && pl.getData() != null) {
                    List<Park> parks = pl.getData().getList();
                    if (parks == null || parks.size() <= 0) {//没有停车场信息
                        return;
                    }
                    Park park = parks.get(0);
                    park.initGDPos();
                    // With 8 free spaces the tip is shown and parks within 1000 m are searched;
                    // with 10 or more nothing happens.
                    if (park.getSpaceCount() < 10) {//余位小于10个时，推荐停车场
                        String tips = "即将到达目的地，目标车场余位紧张\n点击查看为您智能推荐的附近停车场";
                        searchPark(navEnd, 1000, tips);//找附近的停车场做推荐
                    }
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String msg) {
                if (StringUtil.isNull(msg)) msg = "getParkInfo网络请求错误";
                Log.e(TAG, msg);
            }
        });
    }

    //根据坐标查询最近的停车场
    public static int nearDistance = 0;

    public static void searchPark(LatLng pos, int distance, String tips) {
        if (pos == null) return;
        // Integer division gives the radius in whole km for the list title: 1000 gives 1, 2000
        // gives 2.
        nearDistance = distance / 1000;
        // The position is converted with PosUtil.gaoDeToBaidu before sending; bpos[0] goes as
        // coordX and bpos[1] as coordY with coordType "1".
        double[] bpos = PosUtil.gaoDeToBaidu(pos.longitude, pos.latitude);
        Map<String, String> iParams = new HashMap<String, String>();
        iParams.put("coordX", "" + bpos[0]);
        iParams.put("coordY", "" + bpos[1]);
        iParams.put("coordType", "1");
        iParams.put("limitNum", "20");
        iParams.put("sortColumn", "recommend");//默认推荐
        iParams.put("order", "desc");
        iParams.put("distanceMax", "" + distance);
        iParams.put("spaceCountMin", "10");
        // Cleared at request time, so the list holds only this search's results.
        parkList.clear();
        String requestUrl = String.format("%s/general/parkingspace/share/searchParks", SysConfig.getServerURL());
        NetUtil.requestSM(requestUrl, iParams, ParkList.class, new NetUtil.NetListenerT() {
            @Override
            public <T> void onResponse(T response) {
                ParkList pl = (ParkList) response;
                if (pl != null && pl.isSuccess() && pl.getData() != null) {
                    List<Park> parks = pl.getData().getList();
                    if (parks == null || parks.size() <= 0) {//附近没停车场
                        // Only the 1000 m search retries, once at 2000 m around navEnd; an empty
                        // 2000 m result ends without a tip.
                        if (distance == 1000)
                            searchPark(navEnd, distance * 2, tips);//没找到就扩大范围再找
                        return;
                    }
                    for (int i = 0; i < parks.size(); i++) {
                        Park park = parks.get(i);
                        // Each park's position is prepared with initGDPos before it is listed.
                        park.initGDPos();
                    }
                    parkList.addAll(parks);
                    // The tip banner is shown only when at least one park came back.
                    showRecommandParkTip(tips);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String msg) {
                if (StringUtil.isNull(msg)) msg = "searchPark网络请求错误";
                Log.e(TAG, msg);
            }
        });
    }

    public static void getScenicSpots(String longitude, String latitude, int distance, List<ScenicSpot> spots) {
        Map<String, String>
                iParams = new HashMap<String, String>();
        iParams.put("coordX", longitude);//X坐标，横坐标，经度
        iParams.put("coordY", latitude);//Y坐标，纵坐标，纬度
        iParams.put("distance", "" + distance);//距离
        // The list is emptied when the request is sent, so scans running before the response
        // arrives find no spots.
        spots.clear();
        String requestUrl = String.format("%s/general/tourismintroduce/searchScenicSpots", SysConfig.getServerURL());
        NetUtil.requestSM(requestUrl, iParams, ScenicSpotList.class, new NetUtil.NetListenerT() {
            @Override
            public <T> void onResponse(T response) {
                ScenicSpotList pl = (ScenicSpotList) response;
                if (pl != null && pl.isSuccess() && pl.getData() != null) {
                    List<ScenicSpot> scenics = pl.getData();
                    if (scenics == null || scenics.size() <= 0) {//附近没景区
                        return;
                    }
                    // An empty or failed response leaves the list empty until the next 3000 m
                    // re-query.
                    spots.addAll(scenics);
                }
            }
        }, new NetUtil.NetListenerError() {
            @Override
            public void onErrorResponse(String msg) {
                if (StringUtil.isNull(msg)) msg = "getScenicSpots网络请求错误";
                Log.e(TAG, msg);
            }
        });
    }

    /**
     * Called by downLoad once every URL in the list has been fetched.
     */
    public interface IMyCallBack {
        void downLoadCallBack();//回调具体业务方法
    }

    public static void downLoad(List<String> urls, int index, List<File> files, IMyCallBack iCallBack) {
        // Recursive chain: each success fetches the next index, and reaching the end of the list
        // fires the callback.
        if (index < urls.size()) {
            String url = urls.get(index);
            if (!StringUtil.isNull(url) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // lastIndexOf keeps the leading slash, so "…/a/b.mp3" yields "/b.mp3", which is
                // appended to the external storage root after a separator.
                String fileName = url.substring(url.lastIndexOf("/"));
                String target = Environment.getExternalStorageDirectory() + File.separator + fileName;
                new HttpUtils().download(url, target, new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        File file = responseInfo.result;
                        Log.d(TAG, "下载完成:" + file.getAbsolutePath());
                        files.add(file);
                        downLoad(urls, index + 1, files, iCallBack);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A failure stops the chain without calling back, so the spot is not
                        // stored and the next scan starts again from index 0 with a new list.
                        isDownLoading = false;//等待下一次触发再下载
                        Log.d(TAG, "网络错误:" + url);
                    }

                    @Override
                    public void onStart() {
                        Log.d(TAG, "开始下载文件:" + url);
                        super.onStart();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                    }
                });
            } else isDownLoading = false;//地址为空或存储不可用，等待下一次触发
        } else {//文件下载完成
            if (iCallBack != null) iCallBack.downLoadCallBack();
        }
    }

    /**
     * what 1 drives the scenic countdown and every other value the park countdown; the Timer
     * threads only decrement and post, and the views are changed here.
     */
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//景区10秒提示
                // The countdown starts at 10 and drops by one per tick, so the banner hides and
                // the park block lifts after ten ticks.
                if (seconds <= 0) {
                    closeScenicSpotTimer();
                    if (bottom != null) bottom.setVisibility(View.GONE);
                    isScenicSpotTipShow = false;
                } else {
                    if (bottom != null) {
                        String text = (String) msg.obj;
                        TextView tv_content = bottom.findViewById(R.id.tv_content);
                        tv_content.setText(String.format("您已进入%s \n点击收听该景区的详细介绍(%d)", text, seconds));
                    }
                }
            } else {//停车场15秒提示
                // The park countdown starts at 15; at zero the banner hides and isShowParkTips
                // clears so scenic checks resume.
                if (parkSeconds <= 0) {
                    closeParkTimer();
                    isShowParkTips = false;
                    if (parkbottom != null) parkbottom.setVisibility(View.GONE);
                } else {
                    if (parkbottom != null) {
                        String text = (String) msg.obj;
                        TextView tv_content = parkbottom.findViewById(R.id.tv_content);
                        tv_content.setText(String.format("%s(%d)", text, parkSeconds));
                    }
                }
            }
        }
    };
    /**
     * The scenic banner currently attached to the route page, or null after arrival or page exit.
     */
    public static View bottom = null;
    public static Timer timer = null;
    public static int seconds = 10;
    /**
     * True while the scenic banner counts down; it blocks the park recommendation.
     */
    public static boolean isScenicSpotTipShow = false;

    public static void showScenicSpotInfo(String text, File file) {
        AmapRouteActivity activity = null; //这里获取的是AmapNaviPage中的mRouteActivity，目的是在获取activity上下文
        try {
            // The route page's Activity is read from AmapNaviPage's private mRouteActivity field,
            // because the banner is added to that page's content view.
            Field field = AmapNaviPage.getInstance().getClass().getDeclaredField("mRouteActivity");
            field.setAccessible(true);
            activity = (AmapRouteActivity) field.get(AmapNaviPage.getInstance());
        } catch (NoSuchFieldException e) {
            Log.e(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
        }
        // Reset before inflating so the first text shows 10 and ticks count down from there.
        seconds = 10;
        bottom = LayoutInflater.from(activity).inflate(R.layout.map_bottom_layout, null);
        TextView tv_content = bottom.findViewById(R.id.tv_content);
        TextView tv_close = bottom.findViewById(R.id.tv_close);
        tv_content.setText(String.format("您已进入%s \n点击收听该景区的详细介绍(%d)", text, seconds));
        // Tag "0" means the detailed audio can be started and "1" means it is playing; the click
        // handler switches on it.
        tv_content.setTag("0");//0未播放，1播放中
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap stops the countdown and plays the detailed file while the banner
                // stays; the second tap hides the banner, stops audio and restores navigation
                // voice.
                if (v.getTag().equals("0")) {//可以播放
                    closeScenicSpotTimer();
                    isScenicSpotTipShow = false;//倒计时已停，不再阻止停车场提示
                    tv_content.setTag("1");//播放中
                    tv_content.setText("正在播报景区详情介绍\n点击取消播报");
                    playAudio(file);
                } else {//可以取消播放
                    closeScenicSpotTimer();
                    bottom.setVisibility(View.GONE);
                    isScenicSpotTipShow = false;
                    closePlay();
                    try {
                        AMapNavi.getInstance(context).startSpeak();
                    } catch (AMapException e) {
                        Log.e(TAG, e.getErrorMessage());
                    }
                }
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottom.setVisibility(View.GONE);
                isScenicSpotTipShow = false;
                closePlay();
                try {
                    AMapNavi.getInstance(context).startSpeak();
                } catch (AMapException e) {
                    Log.e(TAG, e.getErrorMessage());
                }
            }
        });
        // The banner is 150 dp high, pinned to the bottom of the route page's content frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DPUtil.dip2px(context, 150));
        params.gravity = Gravity.BOTTOM;//底部
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout content = decorView.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(bottom, params);//追加到底部
        }
        try {
            AmapNaviPage.getInstance().getClass().getDeclaredField("mRouteActivity").setAccessible(false);
        } catch (NoSuchFieldException e) {
            Log.e(TAG, e.getMessage());
        }
        isScenicSpotTipShow = true;
        // Any earlier countdown is cancelled so only one timer updates the banner.
        closeScenicSpotTimer();
        timer = new Timer();
        // The first tick comes after 1000 ms and then every 1000 ms; the spot name rides in
        // msg.obj so the handler can rebuild the text.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                seconds = seconds - 1;
                Message msg = new Message();
                msg.what = 1;
                msg.obj = text;
                handler.sendMessage(msg);
            }
        }, 1000, 1000);
    }

    static View parkbottom = null;
    static Timer ptimer = null;
    static int parkSeconds = 15;

    public static void showRecommandParkTip(String text) {
        AmapRouteActivity activity = null; //这里获取的是AmapNaviPage中的mRouteActivity，目的是在获取activity上下文
        try {
            Field field = AmapNaviPage.getInstance().getClass().getDeclaredField("mRouteActivity");
            field.setAccessible(true);
            activity = (AmapRouteActivity) field.get(AmapNaviPage.getInstance());
        } catch (NoSuchFieldException e) {
            Log.e(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
        }
        // Reset before inflating so the tip starts at 15 on every call.
        parkSeconds = 15;
        parkbottom = LayoutInflater.from(activity).inflate(R.layout.recommand_park_bottom_layout, null);
        TextView tv_content = parkbottom.findViewById(R.id.tv_content);
        tv_content.setText(String.format("%s(%d)", text, parkSeconds));
        // Tapping the tip ends its countdown and opens the park list unless one is already
        // showing.
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeParkTimer();
                isShowParkTips = false;
                parkbottom.setVisibility(View.GONE);
                //显示停车场列表
                if (!isShowParkList) {
                    isShowParkList = true;
                    showRecommandParkList();
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DPUtil.dip2px(context, 150));
        params.gravity = Gravity.BOTTOM;//底部
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout content = decorView.findViewById(android.R.id.content);
        // Skipped when the content frame already holds a view with id R.id.parkbottom.
        if (content != null && content.findViewById(R.id.parkbottom) == null) {
            content.addView(parkbottom, params);//追加到底部
        }
        try {
            AmapNaviPage.getInstance().getClass().getDeclaredField("mRouteActivity").setAccessible(false);
        } catch (NoSuchFieldException e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            // The tip is also spoken through the navigation TTS.
            AMapNavi.getInstance(context).playTTS(text, true);
        } catch (AMapException e) {
            Log.e(TAG, e.getMessage());
        }
        // Same one-second scheme as the scenic banner, posting what 2 so the handler updates the
        // park text.
        ptimer = new Timer();
        ptimer.schedule(new TimerTask() {
            @Override
            public void run() {
                parkSeconds = parkSeconds - 1;
                Message msg = new Message();
                msg.what = 2;
                msg.obj = text;
                handler.sendMessage(msg);
            }
        }, 1000, 1000);
    }

    /**
     * Cancels and forgets the park countdown; does nothing when no timer is running.
     */
    private static void closeParkTimer() {
        if (ptimer != null) {
            ptimer.cancel();
            ptimer = null;
        }
    }

    /**
     * Cancels and forgets the scenic countdown; does nothing when no timer is running.
     */
    private static void closeScenicSpotTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The park list panel; its close button hides it and clears isShowParkList.
     */
    public static View parklistbottom = null;

    public static void showRecommandParkList() {
        AmapRouteActivity activity = null; //这里获取的是AmapNaviPage中的mRouteActivity，目的是在获取activity上下文
        try {
            Field field = AmapNaviPage.getInstance().getClass().getDeclaredField("mRouteActivity");
            field.setAccessible(true);
            activity = (AmapRouteActivity) field.get(AmapNaviPage.getInstance());
        } catch (NoSuchFieldException e) {
            Log.e(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
        }
        parklistbottom = LayoutInflater.from(activity).inflate(R.layout.park_layout, null);
        TextView tv_title = parklistbottom.findViewById(R.id.tv_title);
        TextView tv_close = parklistbottom.findViewById(R.id.tv_close);
        // nearDistance comes from the last searchPark call, so the title reads 1 or 2 km.
        tv_title.setText(String.format("已为您推荐附近%dkm内的车场", nearDistance));
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parklistbottom != null) {
                    parklistbottom.setVisibility(View.GONE);
                    isShowParkList = false;
                }
            }
        });
        ListView lv_parks = parklistbottom.findViewById(R.id.lv_parks);
        // The adapter is given parkList, the same list the item click reads by position.
        lv_parks.setAdapter(new ParkListAdapter(context, parkList));
        lv_parks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, final long l) {
                // The position maps straight to parkList because the adapter is built on that
                // list.
                Park park = parkList.get(i);
                if (park != null && jsCallback != null) {
                    JSONObject kv = new JSONObject();
                    kv.put("action", "goToParkDetails");
                    kv.put("parkID", park.getParkID());
                    // JS receives an object with action "goToParkDetails" and the chosen parkID
                    // before the route page closes.
                    jsCallback.invoke(kv);
                    // The player is stopped and released before the route page is closed.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    AmapNaviPage.getInstance().exitRouteActivity();
                }
            }
        });
        // For example 3 parks give 353 dp, while 5 parks give 555, capped to 500.
        int h = parkList.size() * 101 + 50;
        if (h > 500) h = 500;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DPUtil.dip2px(context, h));
        params.gravity = Gravity.BOTTOM;//底部
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout content = decorView.findViewById(android.R.id.content);
        if (content != null && content.findViewById(R.id.parklistbottom) == null) {
            content.addView(parklistbottom, params);//追加到底部
        }
        try {
            AmapNaviPage.getInstance().getClass().getDeclaredField("mRouteActivity").setAccessible(false);
        } catch (NoSuchFieldException e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
