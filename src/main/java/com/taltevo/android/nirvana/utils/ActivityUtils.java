/*
 * Offers a generic static null check, so a caller can test a reference and go on using it within
 * one expression.
 */
package com.taltevo.android.nirvana.utils;

/**
 * 页面用的小工具。
 */
public class ActivityUtils {

    /** 返回传入的对象；为 null 时抛出 NullPointerException。 */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
