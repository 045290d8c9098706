/*
 * Converts objects to and from JSON with one shared Gson whose Date and Timestamp adapters use
 * epoch milliseconds, and flattens an object into dotted name-value pairs.
 */
package com.taltevo.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

/**
 * 字符串工具：对象与JSON之间的转换
 */
public class StringHelper {
    // 日期与时间戳按服务器（Jackson）的写法：毫秒数
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new GsonJacksonDateAdapter())
            .registerTypeAdapter(Timestamp.class, new GsonJacksonTimestampAdapter())
            .create();

    public static String toJsonString(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJsonString(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * 把对象按字段展开为名值对：嵌套字段为"a.b"，列表元素为"a[0]"，空值略去
     */
    public static void toStringMap(String prefix, Object obj, Map<String, String> map) {
        if (obj != null) {
            // Works on Gson's tree, so null fields are already left out by Gson's default and
            // dates appear as millisecond numbers.
            toStringMap(prefix, GSON.toJsonTree(obj), map);
        }
    }

    /**
     * With prefix null, {a:{b:1},c:[x,y]} yields a.b=1, c[0]=x and c[1]=y; a top-level array
     * yields keys [0], [1] and so on.
     */
    private static void toStringMap(String prefix, JsonElement element, Map<String, String> map) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                toStringMap(prefix == null ? entry.getKey() : prefix + "." + entry.getKey(), entry.getValue(), map);
            }
        } else if (element.isJsonArray()) {
            JsonArray array = (JsonArray) element;
            for (int i = 0; i < array.size(); i++) {
                toStringMap((prefix == null ? "" : prefix) + "[" + i + "]", array.get(i), map);
            }
        } else if (element.isJsonPrimitive() && prefix != null) {
            map.put(prefix, element.getAsString());
        }
    }
}
