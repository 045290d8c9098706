/*
 * Each instance wraps one org.json object. wrap and unwrap translate values at the boundary.
 * Callers see this package's JSONObject, JSONArray and Java null, while put stores the inner
 * org.json object or array of a wrapper. The throwing getters turn org.json's checked exception
 * into the unchecked JSONException. opt and the two-argument getters answer null or the default
 * instead.
 */
package com.taltevo.android.support.json;

import java.util.Iterator;

/**
 * A JSON object of the web pages' bridge and the app's JSON settings, over org.json: the getters
 * with a default answer it for a missing or unreadable value instead of throwing, and the
 * errors are unchecked (JSONException).
 */
public class JSONObject {
    /**
     * Never reassigned after construction. Every method reads and writes through it.
     */
    final org.json.JSONObject json;

    public JSONObject() {
        json = new org.json.JSONObject();
    }

    public JSONObject(String source) {
        try {
            json = new org.json.JSONObject(source);
        } catch (org.json.JSONException | NullPointerException e) {
            // NullPointerException is caught too, so a null source also leaves as JSONException.
            throw new JSONException(e);
        }
    }

    /**
     * Shares the given object rather than copying it. Wrappers that wrap() makes for nested values
     * therefore write through to their parent.
     */
    JSONObject(org.json.JSONObject json) {
        this.json = json;
    }

    /**
     * A nested object or array gets a new wrapper on each call, so two reads of the same key give
     * two wrappers over one shared org.json value. org.json's NULL sentinel becomes null. Strings,
     * numbers and booleans pass as they are.
     */
    static Object wrap(Object value) {
        if (value instanceof org.json.JSONObject) {
            return new JSONObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            return new JSONArray((org.json.JSONArray) value);
        }
        return value == org.json.JSONObject.NULL ? null : value;
    }

    /**
     * This is the inverse of wrap, for values being stored. A wrapper gives up its inner org.json
     * object or array so org.json can serialize it. Other values pass unchanged, null included.
     */
    static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).json;
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).json;
        }
        return value;
    }

    /**
     * org.json refuses some input with its checked exception, such as a null key or a NaN or
     * infinite number. That refusal leaves here as the unchecked JSONException.
     */
    public JSONObject put(String key, Object value) {
        try {
            json.put(key, unwrap(value));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
        return this;
    }

    /**
     * The primitive overloads box the value and go through put(String, Object). They therefore
     * share its unwrapping and its error translation.
     */
    public JSONObject put(String key, boolean value) {
        return put(key, (Object) value);
    }

    public JSONObject put(String key, int value) {
        return put(key, (Object) value);
    }

    public JSONObject put(String key, long value) {
        return put(key, (Object) value);
    }

    public JSONObject put(String key, double value) {
        return put(key, (Object) value);
    }

    public boolean has(String key) {
        return json.has(key);
    }

    /**
     * The removed value comes back wrapped as opt would give it. The result is null when the key
     * was absent or held JSON null.
     */
    public Object remove(String key) {
        return wrap(json.remove(key));
    }

    public int length() {
        return json.length();
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    public Object opt(String key) {
        return wrap(json.opt(key));
    }

    public Object get(String key) {
        try {
            return wrap(json.get(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Object get(String key, Object defaultValue) {
        // opt maps JSON null to null, so a key holding JSON null also yields defaultValue, not
        // only a missing key.
        Object value = opt(key);
        return value == null ? defaultValue : value;
    }

    public String getString(String key) {
        try {
            return json.getString(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String getString(String key, String defaultValue) {
        Object value = opt(key);
        // Any present non-null value is turned into text with toString(). A number 5 gives "5",
        // and a nested object gives its JSON text.
        return value == null ? defaultValue : value.toString();
    }

    public int getInt(String key) {
        try {
            return json.getInt(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public int getInt(String key, int defaultValue) {
        // org.json's optInt also answers defaultValue for a value that can't be read as a number.
        // For example, "abc" gives the default, while the string "12" gives 12.
        return json.optInt(key, defaultValue);
    }

    public long getLong(String key) {
        try {
            return json.getLong(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public long getLong(String key, long defaultValue) {
        return json.optLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        try {
            return json.getBoolean(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public double getDouble(String key, double defaultValue) {
        return json.optDouble(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        // The value is read as a double and then narrowed. A value beyond float range becomes
        // infinity, and extra precision is dropped.
        return (float) json.optDouble(key, defaultValue);
    }

    public JSONObject getJSONObject(String key) {
        try {
            return new JSONObject(json.getJSONObject(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONArray getJSONArray(String key) {
        try {
            return new JSONArray(json.getJSONArray(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /**
     * The array under key, or an empty one when there is none: never throws.
     */
    public JSONArray getJSONArraySecurity(String key) {
        org.json.JSONArray array = json.optJSONArray(key);
        // The empty array made for a missing key is not stored under that key. Puts into it never
        // reach this object.
        return new JSONArray(array == null ? new org.json.JSONArray() : array);
    }

    public String optString(String key) {
        // Unlike getString(key, default), a missing key gives org.json's empty string here, not
        // null.
        return json.optString(key);
    }

    public String optString(String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    public int optInt(String key) {
        return json.optInt(key);
    }

    public int optInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public long optLong(String key) {
        return json.optLong(key);
    }

    public boolean optBoolean(String key) {
        return json.optBoolean(key);
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public JSONObject optJSONObject(String key) {
        org.json.JSONObject object = json.optJSONObject(key);
        // Gives null for a missing key or a value of another type. Otherwise it gives a new
        // wrapper over the same nested object.
        return object == null ? null : new JSONObject(object);
    }

    public JSONArray optJSONArray(String key) {
        org.json.JSONArray array = json.optJSONArray(key);
        return array == null ? null : new JSONArray(array);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
