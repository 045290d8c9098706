/*
 * Static helpers that read, replace or add one query parameter of a URL string. addParameter first
 * tries an in-place regex replacement through replaceParameter. It then reads the parameter back
 * with queryParameter and appends it through Uri.Builder only when that read returns empty.
 */
package com.taltevo.android.vendor.modual.associationindex.adapter;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;

public class WebUrlUtils {

    /**
     * 设置参数。 如果已经有参数则修改，如果没有设置，则添加
     *
     * @param paramName 参数名
     * @param paramValue  值
     */
    public static String addParameter(String url, String paramName, String paramValue) {
            String result=replaceParameter(url, paramName, paramValue);
            // An empty read means the replacement found nothing, so the pair is appended once.
            if(TextUtils.isEmpty(queryParameter(result,paramName))){//无则添加参数
                Uri uri = Uri.parse(result);
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter(paramName, paramValue);
                result = builder.toString();
            }
        return result;
    }

    /**
     * 获取参数
     *
     * @param paramName 参数名称
     */
    public static String queryParameter(String url, String paramName) {
        String paramValue = Uri.parse(url).getQueryParameter(paramName);
        return paramValue;
    }

    /**
     * 修改参数
     *
     * @param paramName  参数名
     * @param paramValue 值
     */
    public static String replaceParameter(String url, String paramName, String paramValue) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramName)) {
            // The lookbehind (?<![^?&]) lets a match start only right after ? or &, so "id" does
            // not hit "uid=1", and [^&]* takes the old value up to the next &. Example:
            // "a?x=1&y=2" with x and "5" gives "a?x=5&y=2".
            url = url.replaceAll("(?<![^?&])(" + paramName + "=[^&]*)",
                    Matcher.quoteReplacement(paramName + "=" + Uri.encode(paramValue)));
        }
        return url;
    }
}
