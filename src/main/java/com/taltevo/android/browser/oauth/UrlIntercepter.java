/*
 * Decides whether the WebView should leave a URL to other handlers, and a true result means the
 * WebView should not load it itself. The checks run in order: bundled asset or resource files,
 * tel, mailto and listed file types, then the WeChat and Alipay schemes, then a host check, and
 * finally the OAuth and scheme controllers.
 */
package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.taltevo.android.app.scheme.SchemeController;
import com.taltevo.android.browser.EngineActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * <p>URL检测 - i.e. URL拦截</p>
 */
public class UrlIntercepter {
    private static final String TAG = UrlIntercepter.class.getSimpleName();

    /**
     * <p>WebView URL检测 - i.e. URL拦截</p>
     */
    public static boolean override(Activity activity, WebView webView, String url) {
        ELog.d(TAG, "override..");

        // Special schemes are handled before valid(), because a URL such as "tel:123" has no host
        // and would otherwise be returned as not handled.
        if (fuction(activity, url)) {
            return true;
        }

        if (overrideForApps(activity, url)) {
            return true;
        }

        // Empty URLs and URLs with no host are left for the WebView to load.
        if (!valid(url)) {
            return false;
        }

        // SchemeController runs only when no OAuth strategy intercepts the URL.
        return OauthController.handle(activity, webView, url) || SchemeController.handle(activity, url);
    }

    /**
     * Returns true whenever a branch matches, even when no app can take the intent, so the WebView
     * never loads these URLs.
     */
    private static boolean fuction(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        // The path excludes the query, so "/f.pdf?x=.zip" does not match the extension list below,
        // while "/d/App.APK" matches ".apk" because the suffix test ignores case.
        String p = uri.getEncodedPath();

        if (url.startsWith("file:///android_asset/") || url.startsWith("file:///android_res")) {
            Intent intent = new Intent(activity, EngineActivity.class);
            // Start mode 7 is passed to EngineActivity along with the URL as "content".
            intent.putExtra("start_mode", 7);
            intent.putExtra("content", url);
            activity.startActivity(intent);
            return true;
        }

        // tel:开头系统默认调用发送打电话
        else if (url.startsWith("tel:")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException anfe) {}
            return true;
        }

        // mailto:开头系统默认调用发送邮件
        else if (url.startsWith("mailto:")) {
            try {
                activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, uri), "选择邮件客户端"));
            } catch (ActivityNotFoundException anfe) {}
            return true;
        }

        else if( p != null
                && (
                p.toLowerCase().endsWith(".apk")
                        || p.toLowerCase().endsWith(".jpeg")
                        || p.toLowerCase().endsWith(".png")
                        || p.toLowerCase().endsWith(".gif")
                        || p.toLowerCase().endsWith(".txt")
                        || p.toLowerCase().endsWith(".docx")
                        || p.toLowerCase().endsWith(".doc")
                        || p.toLowerCase().endsWith(".zip")
                        || p.toLowerCase().endsWith(".rar")
                        || p.toLowerCase().endsWith(".xlsx")
        )){
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (ActivityNotFoundException anfe) {
                ELog.e(TAG, "Activity Not Found for url:" + url);
            }
            return true;
        }

        return false;
    }

    /**
     * Returns true only if an activity was started; when no app handles the scheme, it returns
     * false and the URL continues to the host check.
     */
    private static boolean overrideForApps(Activity activity, String url) {

        // 微信、支付宝的scheme交由系统打开
        if (!Utils.isNullString(url)
                && (url.startsWith("weixin://") || url.startsWith("alipays://"))) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(url)));
                return true;
            } catch (ActivityNotFoundException e) {
                ELog.e(TAG, "Activity Not Found for url:" + url);
            }
        }

        return false;

    }

    /**
     * Rejects an empty URL or one that parses without a host, for example "about:blank".
     */
    private static boolean valid(String url) {
        if (Utils.isNullString(url)) {
            return false;
        }

        try {
            URI uri = new URI(url);
            if (uri.getHost() == null) {
                return false;
            }
        } catch (URISyntaxException e) {
            // A URI that fails to parse is only printed and still counts as valid, so it reaches
            // the OAuth and scheme controllers.
            e.printStackTrace();
        }

        return true;
    }

}
