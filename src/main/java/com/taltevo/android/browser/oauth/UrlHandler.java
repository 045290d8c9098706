/*
 * Opens URLs without authentication, either in the in-app WebViewActivity or through CustomTabs.
 * Two overloads take the URL directly; the Bundle overloads are router targets for "browser/i" and
 * "browser/e" and read the URL and options from extras.
 */
package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.core.customtabs.CustomTabs;
import com.taltevo.rest.common.TrueOrFalseFlag;

/**
 * <p>UrlHandler - 不带认证，直接跳转到WebView(i)/Chrome(e)</p>
 */
public class UrlHandler {

    public static final String TAG = UrlHandler.class.getSimpleName();
    public static final String KEY_URL = "key_url";

    public static final String KEY_DECLARE_FLAG = "key_declare_flag";

    /**
     * The display name extra is written under the literal key "displayName", not under this
     * constant.
     */
    public static final String KEY_DISPLAYNAME = "";

    /**
     * <p>不带认证，直接跳转到WebView</p>
     */
    public static void redirect(Context context, String url) {

        if (url == null) {
            return;
        }

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        // SINGLE_TOP reuses a WebViewActivity already on top; unlike the Bundle overload, this one
        // adds no NEW_TASK flag for a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * <p>不带认证，直接跳转到Chrome</p>
     */
    public static void open(FragmentActivity activity, String url) {

        if (url == null) {
            return;
        }

        CustomTabs customtabs = new CustomTabs(activity, url);
        customtabs.open();

    }

    /**
     * <p>不带认证，直接跳转到WebView</p>
     */
    @Router(value = "browser/i", stringParams = {"url", "displayName"}, byteParams = "declareFlag")
    public static void redirect(Context context, Bundle extras) {

        // A missing bundle or a missing "url" extra makes the call do nothing.
        if (extras == null) {
            return;
        }

        String url = extras.getString("url");
        if (url == null) {
            return;
        }

        // When "declareFlag" is absent, the code of TrueOrFalseFlag.FALSE is used.
        byte declareFlag = extras.getByte("declareFlag", TrueOrFalseFlag.FALSE.getCode());

        // 取网页标题
        String displayName = extras.getString("displayName");

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_DECLARE_FLAG, declareFlag);
        intent.putExtra("displayName",displayName);

        // Starting an activity from a non-Activity context, such as the application context, needs
        // NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * <p>不带认证，直接跳转到Chrome</p>
     */
    @Router(value = "browser/e", stringParams = "url")
    public static void open(Context context, Bundle extras) {

        if (extras == null) {
            return;
        }

        String url = extras.getString("url");
        if (url == null) {
            return;
        }

        // The cast needs context to be a BaseFragmentActivity; any other context throws
        // ClassCastException here.
        CustomTabs customtabs = new CustomTabs((BaseFragmentActivity) context, url);
        customtabs.open();
    }

}
