/*
 * Entry point that looks up the strategy class for a URL, creates it and returns whether it
 * intercepted the WebView load.
 */
package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.webkit.WebView;

import com.taltevo.android.developer.ELog;

/**
 * <h1>OauthController - Oauth 入口</h1>
 */
public class OauthController {
	private static final String TAG = OauthController.class.getSimpleName();
	/**
	 * OauthController初始化入口
     */
    public static boolean handle(Activity activity, WebView webView, String url) {

    	// 根据hash值获取处理类
    	Class<? extends OauthStrategyBase> clazz = Oauth.fromFragment(url);
        if (clazz == null) {
			return false;
		}

		ELog.d(TAG, "" + clazz.getSimpleName());

		OauthStrategyBase strategyBase = null;
		try {
			// Each strategy needs a public (Activity, WebView, String) constructor; if the lookup
			// or the constructor fails, the exception is printed and the URL is reported as not
			// intercepted.
			strategyBase = clazz.getConstructor(Activity.class, WebView.class, String.class).newInstance(activity, webView, url);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (strategyBase == null) {
			return false;
		}

		return strategyBase.handle();
    }

}
