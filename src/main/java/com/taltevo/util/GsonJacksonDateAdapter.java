/*
 * Gson adapter that writes a Date as its epoch milliseconds and reads one back from that number,
 * the form Jackson uses by default.
 */
package com.taltevo.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * 日期按服务器（Jackson）的写法读写：毫秒数。
 */
public class GsonJacksonDateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getTime());
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // getAsLong also parses a numeric string, so both 1500 and "1500" give a Date 1.5
            // seconds after the epoch; other text throws NumberFormatException, rethrown as
            // JsonParseException with the element in the message.
            return new Date(json.getAsLong());
        } catch (NumberFormatException e) {
            throw new JsonParseException("not a time in milliseconds: " + json, e);
        }
    }
}
