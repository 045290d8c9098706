/*
 * Converts between JSON and objects through one shared Gson that reads and writes Date and
 * Timestamp with the project's Jackson-compatible adapters. Both fromJson methods print and
 * swallow JsonSyntaxException and return null, so callers must treat null as a parse failure;
 * other exceptions still propagate.
 */
package com.taltevo.android.volley.vendor.tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.taltevo.util.GsonJacksonDateAdapter;
import com.taltevo.util.GsonJacksonTimestampAdapter;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.Date;

/**
 * JSON与对象互转；解析失败时返回null
 */
public class GsonHelper {

    private static final Gson sGson = newGson();

    /**
     * Public so callers can build their own Gson with the same date handling.
     */
    public static Gson newGson() {
        // 服务器（Jackson）把日期与时间戳写成毫秒数
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new GsonJacksonDateAdapter())
                .registerTypeAdapter(Timestamp.class, new GsonJacksonTimestampAdapter())
                .create();
    }

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return sGson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return sGson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
