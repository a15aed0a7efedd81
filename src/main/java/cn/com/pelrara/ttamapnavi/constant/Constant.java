/*
 * Holds the string names shared across the module: SP_ values name the SharedPreferences file and
 * keys inside it, KEY_ values name request parameters and configuration fields.
 */
package cn.com.pelrara.ttamapnavi.constant;

public class Constant {
    
    /** 系统配置 */
    public final static String SP_SYSCONFIG = "SP_SYS_MAPCONFIG";
    /** 服务器地址 */
    public final static String SP_SERVER_URL = "SP_SERVER_URL";
    /** 高德地图的Key */
    public final static String SP_KEY_MAP_KEY = "SP_KEY_MAP_KEY";
    /** service/servlet request 公共参数*/
    public final static String SP_KEY_COMMON_REQUEST_PARAMS = "SP_KEY_COMMON_REQUEST_PARAMS";
    /** 各种类型地图显示配置*/
    public final static String SP_CONFIG_ITEMS = "SP_CONFIG_ITEMS";
    /** 智慧旅游*/
    public final static String SP_SCENIC_SPOT = "SP_SCENIC_SPOT";
    
    /**
     * SP_SYSCONFIG is the preference file name used by SysConfig, and SP_SERVER_URL,
     * SP_KEY_COMMON_REQUEST_PARAMS and SP_CONFIG_ITEMS are keys inside it holding a string and two
     * JSON beans. The KEY_ constants from here on are field names, not preference keys.
     */
    public final static String KEY_SYS_CONFIG = "sysConfig";
     /**公共调用参数*/
    public final static String KEY_PARAMS = "commonRequestParams";
    public final static String KEY_SERVER_URL = "serverUrl";
    /**
     * KEY_USER_ID, KEY_APP_TOKEN, KEY_APP_SERVLET_REQUEST_TYPE, KEY_PAY_APPID and KEY_SCENE_TYPE
     * are the five fields NetUtil adds to an outgoing parameter map when the caller has not set
     * them; changing a value here renames the field the server receives.
     */
    public final static String KEY_USER_ID = "userID";
    public final static String KEY_APP_TOKEN = "appToken";
    public final static String KEY_APP_SERVLET_REQUEST_TYPE = "appServletRequestType";
    public final static String KEY_PAY_APPID = "payAppID";
    public final static String KEY_ANDROID_KEY = "androidKey";
    public final static String KEY_SCENE_TYPE = "sceneType";
    public final static String KEY_IS_OUT_PARK_LAYER = "isOutParkLayer";
    /**地图终端接口配置项*/
    public final static String KEY_DRIVING_STRATEGY = "drivingStrategy";
    /**
     * Coordinate and point names in this group are only the field names; their value formats are
     * not defined in this class.
     */
    public final static String KEY_EXTRA_INFO = "extraInfo";
    public final static String KEY_START_POINTS = "startPoints";
    public final static String KEY_END_POINTS = "endPoints";
    public final static String KEY_WAY_POINTS = "wayPoints";
    public final static String KEY_COORDX = "coordX";
    public final static String KEY_COORDY = "coordY";
    public final static String KEY_COORD_TYPE = "coordType";
    public final static String KEY_NAVI_DIRECTLY = "naviDirectly";
    public final static String KEY_THEME_TYPE = "themeType";
    public final static String KEY_DISTANCE = "distance";
    public final static String KEY_PARK_ID = "parkID";
    public final static String KEY_LATITUDE = "latitude";
    public final static String KEY_LONGITUDE = "longitude";
    public final static String KEY_SORT_COLUMN = "sortColumn";
    public final static String KEY_ORDER = "order";
    public final static String KEY_SPACE_COUNT = "spaceCount";
    public final static String KEY_LIMIT_NUM = "limitNum";
    /**智慧旅游配置项*/
    public final static String KEY_INTRODUCE_SCENIC_SPOTS_IN_NAVI = "introduceScenicSpotsInNavi";
    /**
     * The strings are sent and matched exactly as written, so renaming a value changes the field
     * name at runtime.
     */
    public final static String KEY_RECOMMEND_PARKS_IN_NAVI = "recommendParksInNavi";
    public final static String KEY_DISTANCE_MAX = "distanceMax";
    public final static String KEY_SPACE_COUNT_MIN = "spaceCountMin";
    public final static String KEY_SPACE_COUNT_MAX = "spaceCountMax";
    
}
