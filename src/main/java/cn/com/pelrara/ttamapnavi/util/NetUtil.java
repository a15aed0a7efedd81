/*
 * Sends HTTP requests through a shared Volley RequestQueue and parses each text response into a
 * caller-chosen class with GsonUtil. Before sending, the common parameters stored by SysConfig are
 * merged into the caller's map without overwriting keys it already has. GET requests carry the map
 * in the query string, and POST and PUT requests carry it as form fields built in getParams. Results
 * arrive on the listener callbacks, and request tags each call with its URL so cancel can drop it.
 * The static queue must be assigned before any request or cancel call.
 */
package cn.com.pelrara.ttamapnavi.util;

import android.net.Uri;
import android.util.Log;

import cn.com.pelrara.ttamapnavi.bean.Base;
import cn.com.pelrara.ttamapnavi.bean.CommonRequestParams;
import cn.com.pelrara.ttamapnavi.config.SysConfig;
import cn.com.pelrara.ttamapnavi.constant.Constant;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;
import java.util.Set;

/** 网络访问类 */
public class NetUtil {

	/**
	 * GET请求
	 */
	public static final int GET = Method.GET;
	/**
	 * POST请求
	 */
	public static final int POST = Method.POST;

	public static final int PUT = Method.PUT;

	public static final int DELETE = Method.DELETE;

	protected static final String TAG = "NetUtil";
	/**
	 * Timeout in milliseconds used by both request methods' retry policy.
	 */
	public static final int TIME_OUT_NORMAL = 30000;
	
	/** 缴费请求超时时间 */
	public static final int PAY_TIME_OUT = 120000;
	/**
	 * Zero retries: a timed-out or failed request goes straight to the error callback.
	 */
	public static final int RETRY_TIME = 0;
	/**
	 * Dereferenced directly by request, requestSimple and cancel, so it must be set before any of
	 * them runs.
	 */
	public static RequestQueue queue;

	/**
	 * 使用GET或者POST方式请求url地址，将返回的结果自动解析成GsonBean对象
	 */
	public static <T> void requestSimple(final int MethodType, String url, final Map<String, String> params, final Class<T> jBean, final NetListenerT listener, final NetListenerError listenerError) {

		// Mutates the caller's map; for GET it must also be non-null, because URLBuilder iterates
		// it.
		addUserInfo(params);

		// 参数补全：GET和POST 不一样
		if (MethodType == GET) {
			url = URLBuilder(url, params);

			Log.i(TAG, url);
		}

		final String finalUrl = url;
		StringRequest stringRequest = new StringRequest(MethodType, finalUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i(TAG, response);

				// The listener is still called when parsing fails, receiving null, so callers must
				// check for it.
				T objRes = GsonUtil.json2bean(response, jBean);

				if (objRes == null) {
					Log.e(TAG, "JSON解析错误");
				}
				listener.onResponse(objRes);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (listenerError != null) {
					// The message passed on here may be null; request substitutes a fixed text
					// instead.
					listenerError.onErrorResponse(error.getMessage());
				}
				Log.e(TAG, "调用接口出错:" + finalUrl);
				Log.e(TAG, "" + error);
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {

				// POST and PUT send the map as form fields here; GET already has it in the URL, and
				// DELETE sends no body parameters.
				if(MethodType == POST || MethodType == PUT)
				{
					return getUserParams(params);
				}
				else
				{
					return null;
				}
			}
		};
		
		// Timeout 30000 ms, no retries, and a backoff multiplier of 1.0, so the timeout never
		// grows.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT_NORMAL, RETRY_TIME, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(stringRequest);
	}

	/**
	 * 使用GET、POST或者PUT方式请求url地址，将返回的结果自动解析成GsonBean对象
	 */

	public static <T extends Base> void request(final int MethodType, String url, final Map<String, String> params, final Class<T> jBean, final NetListenerT listener,
			final NetListenerError listenerError) {

		// 业务请求需要加userinfo
		if (MethodType == GET) {
		    // Only GET merges common parameters up front, because URLBuilder consumes its map
		    // right away; POST and PUT get them later in getParams through getUserParams.
		    addUserInfo(params);
		}

		// 参数补全：GET和POST 不一样
		if (MethodType == GET) {
			url = URLBuilder(url, params);

			Log.i(TAG, url);
		}

		final String finalUrl = url;

		StringRequest stringRequest = new StringRequest(MethodType, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Log.i(TAG, response);

				T objRes = GsonUtil.json2bean(response, jBean);

				if (objRes == null) {
					Log.e(TAG, "JSON解析错误");
				}
				listener.onResponse(objRes);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (listenerError != null) {
					// Falls back to a fixed network-error text when Volley gives no message, so
					// listenerError always receives a non-empty string.
					if (!StringUtil.isNull(error.getMessage())) {
						listenerError.onErrorResponse(error.getMessage());

					} else {
						listenerError.onErrorResponse("请求异常,请确认网络连接是否正常");
					}
				}
				Log.e(TAG, "调用接口出错:" + finalUrl);
				Log.e(TAG, "" + error);
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// As in requestSimple, PUT requests also send the map as body parameters here.
				if (MethodType == POST || MethodType == PUT) {
					return getUserParams(params);
				} else {
					return null;
				}
			}
		};

		stringRequest.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT_NORMAL, RETRY_TIME, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		// The tag is the final URL, including the query string for GET, so cancel must be given
		// that same URL text; requestSimple sets no tag.
		stringRequest.setTag(url);
		queue.add(stringRequest);
	}

	/**
	 * 使用MobileService请求，GET 方式
	 * 
	 * @param urlStr
	 *            请求地址
	 * @param params
	 *            参数
	 * @param jBean
	 *            解析的类
	 * @param listener
	 *            通信成功的回调
	 * @param listenerError
	 *            通信失败的回调
	 */
	public static <T> void requestSM(String urlStr, Map<String, String> params, Class<T> jBean, NetListenerT listener, NetListenerError listenerError) {

		requestSimple(GET, urlStr, params, jBean, listener, listenerError);
	}

	/**
	 * 使用MobileService请求，POST 方式
	 * 
	 * @param urlStr
	 *            请求地址
	 * @param params
	 *            参数
	 * @param jBean
	 *            解析的类
	 * @param listener
	 *            通信成功的回调
	 * @param listenerError
	 *            通信失败的回调
	 */
	public static <T> void postSM(String urlStr, Map<String, String> params, Class<T> jBean, NetListenerT listener, NetListenerError listenerError) {

		requestSimple(POST, urlStr, params, jBean, listener, listenerError);

	}

	/**
	 * 使用MobileService请求，PUT 方式
	 * 
	 * @param urlStr
	 *            请求地址
	 * @param params
	 *            参数
	 * @param jBean
	 *            解析的类
	 * @param listener
	 *            通信成功的回调
	 * @param listenerError
	 *            通信失败的回调
	 */
	public static <T> void putSM(String urlStr, Map<String, String> params, Class<T> jBean, NetListenerT listener, NetListenerError listenerError) {

		requestSimple(PUT, urlStr, params, jBean, listener, listenerError);

	}

	/**
	 * 取消请求
	 * 
	 * @param tag
	 */
	public static void cancel(String tag) {
		// A null or empty tag is skipped rather than passed to cancelAll.
		if (!StringUtil.isNull(tag)) {
			queue.cancelAll(request -> tag.equals(request.getTag()));
		}

	}

	/**
	 * 为所有该类发出的接口调用，添加userInfo信息
	 * 
	 * @param params
	 * @return
	 */
	protected static Map<String, String> getUserParams(Map<String, String> params) {

		// Fills only missing keys, so a caller-supplied userID or token wins; running it again on
		// the same map adds nothing, which keeps the GET path and getParams consistent.
		CommonRequestParams paramsBean = SysConfig.getCommonRequestParams();

		if (params != null && paramsBean != null) {
			if (!params.containsKey(Constant.KEY_USER_ID)) {
				// Non-string getter results are appended to "" to become strings; getAppToken is
				// put as returned.
				params.put(Constant.KEY_USER_ID, paramsBean.getUserID() + "");
			}
			if (!params.containsKey(Constant.KEY_APP_TOKEN)) {
				params.put(Constant.KEY_APP_TOKEN, paramsBean.getAppToken());
			}
			if (!params.containsKey(Constant.KEY_APP_SERVLET_REQUEST_TYPE)) {
				params.put(Constant.KEY_APP_SERVLET_REQUEST_TYPE, paramsBean.getAppServletRequestType() + "");
			}
			if (!params.containsKey(Constant.KEY_PAY_APPID)) {
				params.put(Constant.KEY_PAY_APPID, paramsBean.getPayAppID() + "");
			}
			if (!params.containsKey(Constant.KEY_SCENE_TYPE)) {
				params.put(Constant.KEY_SCENE_TYPE, paramsBean.getSceneType() + "");
			}
		}
		// Returns the same map instance it received, now modified, or null if params was null.
		return params;
	}

	/**
	 * 将参数拼接到url后面
	 *
	 * @param origenURL 原url
	 * @param params 参数
	 * @return 拼接后的url
	 */
	private static String URLBuilder(String origenURL, Map<String, String> params) {

		// Builds key=value pairs joined by &, in the map's iteration order, with each value
		// URL-encoded, then drops the trailing &; an empty map leaves the URL as it is.
		if (params.isEmpty()) return origenURL;
		StringBuffer sb = new StringBuffer();

		Set<String> keys = params.keySet();

		for (String key : keys) {
			sb.append(key + "=" + Uri.encode(params.get(key)) + "&");
		}

		String paramsString = sb.toString().substring(0, sb.toString().length() - 1);

		// Example: "/a" with {userID=5} becomes "/a?userID=5", while "/a?x=1" becomes
		// "/a?x=1&userID=5".
		if (origenURL.indexOf("?") >= 0) {// 此url已经有参数了
			origenURL = origenURL + "&" + paramsString;
		} else {
			origenURL = origenURL + "?" + paramsString;
		}

		return origenURL;

	}

	private static void addUserInfo(Map<String, String> params) {
		// Same merge as getUserParams but with no return value; used before a URL is built.
		CommonRequestParams paramsBean = SysConfig.getCommonRequestParams();

		if (params != null && paramsBean != null) {
			if (!params.containsKey(Constant.KEY_USER_ID)) {
				params.put(Constant.KEY_USER_ID, paramsBean.getUserID() + "");
			}
			if (!params.containsKey(Constant.KEY_APP_TOKEN)) {
				params.put(Constant.KEY_APP_TOKEN, paramsBean.getAppToken());
			}
			if (!params.containsKey(Constant.KEY_APP_SERVLET_REQUEST_TYPE)) {
				params.put(Constant.KEY_APP_SERVLET_REQUEST_TYPE, paramsBean.getAppServletRequestType() + "");
			}
			if (!params.containsKey(Constant.KEY_PAY_APPID)) {
				params.put(Constant.KEY_PAY_APPID, paramsBean.getPayAppID() + "");
			}
			if (!params.containsKey(Constant.KEY_SCENE_TYPE)) {
				params.put(Constant.KEY_SCENE_TYPE, paramsBean.getSceneType() + "");
			}
		}

	}

	/**
	 * The type parameter is bound per call, so the listener receives the parsed object with no
	 * compile-time link to jBean.
	 */
	public interface NetListenerT {
		<T> void onResponse(T response);
	}

	public interface NetListenerError {
		/**
		 * Receives the Volley error message; when it comes from request it is never empty.
		 */
		void onErrorResponse(String response);
	}

}
