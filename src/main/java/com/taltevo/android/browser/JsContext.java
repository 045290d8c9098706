/*
 * Turns the JSON string a page sends into a callback id and an argument object, and answers the
 * page by running JavaScript calls on taltevo$callback in the web view. success, callback and
 * error each pass their JSON through Utiles.transcoding, wrap it in taltevo.string2json('...'),
 * and send the callback id, result, error and a removed flag. cancel and fail set a status and
 * then go through success. Every delivery except executeBluetoothJS returns silently unless a web
 * view exists and the callback id is positive.
 */
package com.taltevo.android.browser;

import android.text.TextUtils;

import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.support.json.JSONObject;

public class JsContext implements JsCallbackStatus {
	private MyWebView webView;

	/**
	 * Stays 0 when the context is empty or fails to parse, and becomes -1 when the JSON has no
	 * "cbId". valid() rejects both values.
	 */
	private int callbackId;
	/**
	 * Stays null when the context is empty or fails to parse.
	 */
	private JSONObject arg;
	private String original;
	private static final String TAG = JsContext.class.getName();

	public JsContext(MyWebView webview, String context) {
		this.webView = webview;
		this.original = context;
		parse(context);
	}

	/**
	 * If "arg" is missing or is not an object, the whole JSON becomes the argument, so
	 * {"cbId":3,"x":1} gives arg {"cbId":3,"x":1}. Parse exceptions are printed, and the fields
	 * keep their defaults.
	 */
	private void parse(String context) {
		if (TextUtils.isEmpty(context)) {
			return;
		}
		try {
			JSONObject json = new JSONObject(context);
			callbackId = json.optInt("cbId", -1);
			arg = json.optJSONObject("arg");
			if (arg == null) {
				arg = json;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Adds status 0 only when the result has none, so the statuses that cancel and fail set
	 * survive. The caller's object is changed in place. A null result sends {}. For id 5 the
	 * script is taltevo$callback.on('5',taltevo.string2json('…'),undefined,true);
	 */
	public final void success(JSONObject result, boolean removed) {
		if (!valid()) {
			return;
		}
		String resultJson="{}";
		if (result != null) {
			if (!result.has("status")) {
				result.put("status", 0);
			}
			resultJson = Utiles.transcoding(result.toString());
		}
		String resultJs = "taltevo.string2json('" + resultJson + "')";
		String js = "taltevo$callback.on('" + callbackId + "'," + resultJs
				+ ",undefined," + removed + ");";
		this.webView.executeJS(js);
	}

	/**
	 * Builds the same script as success, but the default status it adds is -4.
	 */
	public final void callback(JSONObject result, boolean removed) {
		if (!valid()) {
			return;
		}
		String resultJson = "{}";
		if (result != null) {
			if (!result.has("status")) {
				result.put("status", -4);
			}
			resultJson = Utiles.transcoding(result.toString());
		}

		String resultJs = "taltevo.string2json('" + resultJson + "')";
		String js = "taltevo$callback.on('" + callbackId + "'," + resultJs
				+ ",undefined," + removed + ");";
		this.webView.executeJS(js);
	}

	/**
	 * @param errorInfo Must be JSON, or null.
	 */
	public final void error(JSONObject data, JSONObject errorInfo,
							boolean removed) {
		if (!valid()) {
			return;
		}
		// The error slot is always an object expression ({} when errorInfo is null), while a null
		// data becomes the literal undefined.
		String error = "{}";
		if (errorInfo != null) {
			error = Utiles.transcoding(errorInfo.toString());
		}
		error = "taltevo.string2json('" + error + "')";

		String result = "undefined";
		if (data != null) {
			result = "taltevo.string2json('" + Utiles.transcoding(data.toString()) + "')";
		}

		String js = "taltevo$callback.on('" + callbackId + "'," + result
				+ "," + error + "," + removed + ");";
		this.webView.executeJS(js);
	}


	/**
	 * Sends status -3 with removed=true. success keeps that status.
	 */
	public final void cancel() {
		JSONObject jo = new JSONObject();
		jo.put("status", -3);
		this.success(jo, true);
	}

	/**
	 * Unlike success, this overwrites any existing status with -1. A null context becomes a new
	 * empty object.
	 */
	public final void fail(JSONObject context) {
		if (context == null) {
			context = new JSONObject();
		}
		context.put("status", -1);
		success(context, true);
	}

	public final void fail() {
		this.fail(null);
	}

	public final void success(JSONObject result) {
		this.success(result, true);
	}


	/**
	 * Asks taltevo$callback.gc to drop this id instead of delivering a result.
	 */
	public final void interrupt() {
		if (!valid()) {
			return;
		}
		String js = "taltevo$callback.gc('" + this.callbackId + "');";
		this.webView.executeJS(js);
	}

	private boolean valid() {
		return (this.webView != null && callbackId > 0);
	}

	public JSONObject getArg() {
		return this.arg;
	}

	public String toString() {
		return "JsContext[" + this.original + "]";
	}

	public int getID() {
		return this.callbackId;
	}

	/**
	 * Does not check the callback id. The string is inserted verbatim as the call's argument, so
	 * it must already be a valid JavaScript expression.
	 */
	public void executeBluetoothJS(String result) {
		if (this.webView != null) {
			this.webView.executeJS("onBluetoothComplete(" + result + ")");
		}
	}

}
