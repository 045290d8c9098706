/*
 * Each method forwards to the wrapped org.json array. get and opt pass the element through
 * JSONObject.wrap, so nested objects and arrays come back as this package's wrappers and JSON null
 * comes back as Java null. put unwraps a wrapper before storing it. org.json's checked errors
 * become the unchecked JSONException.
 */
package com.taltevo.android.support.json;

/**
 * A JSON array beside JSONObject: the same org.json array under unchecked errors.
 */
public class JSONArray {
    final org.json.JSONArray json;

    public JSONArray() {
        json = new org.json.JSONArray();
    }

    public JSONArray(String source) {
        try {
            json = new org.json.JSONArray(source);
        } catch (org.json.JSONException | NullPointerException e) {
            throw new JSONException(e);
        }
    }

    /**
     * Keeps the given array itself rather than a copy, so a change through either one shows in
     * both.
     */
    JSONArray(org.json.JSONArray json) {
        this.json = json;
    }

    public int length() {
        return json.length();
    }

    public JSONArray put(Object value) {
        json.put(JSONObject.unwrap(value));
        return this;
    }

    public Object get(int index) {
        try {
            // A stored JSON null comes back as Java null here, not as org.json's NULL sentinel.
            return JSONObject.wrap(json.get(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Object opt(int index) {
        return JSONObject.wrap(json.opt(index));
    }

    public String getString(int index) {
        try {
            return json.getString(index);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject getJSONObject(int index) {
        try {
            return new JSONObject(json.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject optJSONObject(int index) {
        org.json.JSONObject object = json.optJSONObject(index);
        return object == null ? null : new JSONObject(object);
    }

    public long getLong(int index) {
        try {
            return json.getLong(index);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String optString(int index) {
        return json.optString(index);
    }

    public int optInt(int index) {
        return json.optInt(index);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
