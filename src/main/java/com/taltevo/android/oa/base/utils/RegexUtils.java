/*
 * Checks whether a string has the shape of a URL with a scheme.
 */
package com.taltevo.android.oa.base.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * A letter, then letters, digits, plus, dot or hyphen, then "://", then one or more non-space
     * characters to the end. Whitespace anywhere fails the match, as does a path with no scheme.
     */
    private static final Pattern URL = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://\\S+$");

    /**
     * 是否为网络地址(带协议头)，本地路径返回false
     */
    public static boolean isURL(CharSequence input) {
        return input != null && URL.matcher(input).matches();
    }
}
