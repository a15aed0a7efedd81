/*
 * Relative endpoint paths, each starting with a slash and carrying no host or query, for park,
 * scenic-spot and voice-switch requests.
 */
package cn.com.pelrara.ttamapnavi.util;

public class NetURL {

	// 查询停车场
	public static final String SEARCH_PARKS = "/general/parkingspace/share/searchParks";
	// 查询景点
	public static final String SEARCH_SCENIC_SPOTS = "/general/tourismintroduce/searchScenicSpots";
	// 设置语音讲解开关
	public static final String SET_PLAY_SWITCH = "/general/tourismintroduce/setPlaySwitch";
	// 获取停车场信息
	public static final String GET_PARK_INFO = "/general/park/getParkInfo";

}
