/*
 * Gson adapter that writes a java.sql.Timestamp as its epoch milliseconds and reads one back from
 * that number, matching the Date adapter.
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
import java.sql.Timestamp;

/**
 * 时间戳按服务器（Jackson）的写法读写：毫秒数。
 */
public class GsonJacksonTimestampAdapter implements JsonSerializer<Timestamp>, JsonDeserializer<Timestamp> {

    @Override
    public JsonElement serialize(Timestamp src, Type typeOfSrc, JsonSerializationContext context) {
        // getTime includes the milliseconds held in the nanos field but drops anything finer, so
        // 1500 ms plus 999 ns comes back as exactly 1500 ms.
        return new JsonPrimitive(src.getTime());
    }

    @Override
    public Timestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // A numeric string such as "1500" parses as well; other text ends in
            // JsonParseException.
            return new Timestamp(json.getAsLong());
        } catch (NumberFormatException e) {
            throw new JsonParseException("not a time in milliseconds: " + json, e);
        }
    }
}
