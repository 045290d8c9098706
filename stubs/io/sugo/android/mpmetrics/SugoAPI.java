package io.sugo.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

import java.util.Iterator;

/** Sugo analytics SDK (not served): a plain stand-in that sends nothing. It keeps the properties set for later events and drops the events. */
public class SugoAPI {
    private static SugoAPI instance;
    private final JSONObject superProperties = new JSONObject();

    public static void startSugo(Context context, SGConfig config) {
        getInstance(context);
    }

    public static synchronized SugoAPI getInstance(Context context) {
        if (instance == null) {
            instance = new SugoAPI();
        }
        return instance;
    }

    public void registerSuperProperties(JSONObject properties) {
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                superProperties.put(key, properties.opt(key));
            } catch (org.json.JSONException ignored) {
                // a key is never null here
            }
        }
    }

    public void unregisterSuperProperty(String name) {
        superProperties.remove(name);
    }

    /**
     * Events are dropped here; Sugo's SDK queues and uploads them.
     */
    public void track(String eventName) {
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void track(String eventId, String eventName, JSONObject properties) {
    }

    public void flush() {
    }
}
