/*
 * Copies matching fields by a JSON round trip through a plain Gson, so dates use Gson's default
 * form, not the millisecond adapters.
 */
package com.taltevo.util;

import com.google.gson.Gson;

/**
 * 把一个对象的同名字段转成另一个类的对象（经由 JSON）。
 */
public class SimpleConvertHelper {

    private static final Gson GSON = new Gson();

    public static Object convert(Object source, Class<?> targetClass) {
        if (source == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJson(source), targetClass);
    }
}
