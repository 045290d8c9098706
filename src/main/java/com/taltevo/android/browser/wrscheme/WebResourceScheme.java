/*
 * Maps a request URL to the strategy class that will build its response. fromScheme first sends
 * whitelisted URLs whose first path segment is nar to NarWRScheme. It then walks the enum
 * constants in declaration order and takes the first enabled constant whose scheme is a prefix of
 * the URL; anything unmatched gets UnsupportWRScheme. WebResourceSchemeController creates the
 * returned class by reflection.
 */
package com.taltevo.android.browser.wrscheme;

import android.net.Uri;

import com.taltevo.android.browser.wrscheme.impl.BaiduMapWRScheme;
import com.taltevo.android.browser.wrscheme.impl.ImageWRScheme;
import com.taltevo.android.browser.wrscheme.impl.NarWRScheme;
import com.taltevo.android.browser.wrscheme.impl.OfflineWRSchemeCompat;
import com.taltevo.android.browser.wrscheme.impl.ResourceWRScheme;
import com.taltevo.android.browser.wrscheme.impl.UnsupportWRScheme;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.tools.WhiteListUtils;

import java.util.List;

/**
 * Web 资源拦截配置枚举
 *
 */
public enum WebResourceScheme {

    //不支持协议
    UNSUPPORT(1, "--", UnsupportWRScheme.class, true),

    //兼容离线更新 js/css文件
    ZL_WEB_COMPAT(2, "taltevo_injection", OfflineWRSchemeCompat.class, true),
    //拦截zl://resourceid/资源 从本地离线缓存返回
    ZL_RESOURCE(3, "zl://resourceid/", ResourceWRScheme.class, true),
    ZL_NAR(4, "zl://nar", NarWRScheme.class, true),

    IMAGE(5, "content-server", ImageWRScheme.class, true),
	
	//拦截百度地图请求
	BAIDUMAP(6, "baidumap://", BaiduMapWRScheme.class, true);



    //协议头
    private String scheme;

    //对应的处理策略类
    private Class<? extends WebResourceSchemeStrategyBase> clazz;

    /**
     * Only constants with switcher true take part in prefix matching; all six are declared true,
     * so setting one to false turns its prefix off without removing the constant.
     */
    private boolean switcher = false;

    private int code;

    WebResourceScheme(int code, String scheme, Class<? extends WebResourceSchemeStrategyBase> clazz, boolean switcher) {
        this.code = code;
        this.scheme = scheme;
        this.clazz = clazz;
        this.switcher = switcher;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * Never returns null: input rejected by Utils.isNullString and URLs with no match both yield
     * UnsupportWRScheme.
     */
    public static Class<? extends WebResourceSchemeStrategyBase> fromScheme(String url) {
        Class<? extends WebResourceSchemeStrategyBase> clazz;
        if(Utils.isNullString(url))
            clazz = UnsupportWRScheme.class;
        else if(WebResourceScheme.narIntercept(url))
            clazz = NarWRScheme.class;
        else{
            // values() is in declaration order, so when several prefixes match, the earlier
            // constant wins; UNSUPPORT's "--" is tested first.
            WebResourceScheme[] schemeArray = WebResourceScheme.values();

            clazz = UnsupportWRScheme.class;

            for(WebResourceScheme scheme : schemeArray) {
                if (url.startsWith(scheme.scheme) && scheme.switcher) {
                    clazz = scheme.clazz;
                    break;
                }
                // This test runs in every iteration after the prefix test, so on the first pass
                // (UNSUPPORT) any URL containing the token goes to OfflineWRSchemeCompat unless it
                // starts with "--", and no later prefix can take it.
                if(url.contains("taltevo_injection")) {
                    clazz = OfflineWRSchemeCompat.class;
                    break;
                }
            }
        }
        return clazz;
    }




    /**
     * 离线更新 js css 的兼容方案
     *
     * @param url 待校验的URL
     * @return 是否使用本地文件，默认不使用
     */
    public static boolean narIntercept(String url) {
        boolean flag = false;
        if(!Utils.isNullString(url)) {
            Uri uri = Uri.parse(url);
            if(uri == null) return flag;
            List<String> paths = uri.getPathSegments();
            //只有通过白名单校验的 URL 才使用离线加载
            flag = WhiteListUtils.isValid(url) && (paths != null && paths.size() > 0 && paths.get(0).equalsIgnoreCase("nar")) ? true : false;
        }
        return flag;
    }




}
