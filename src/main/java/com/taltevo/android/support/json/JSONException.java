package com.taltevo.android.support.json;

/**
 * A JSON text that doesn't parse, or a value that is missing or of another type. Unchecked, so
 * that reading a value needs no try unless the caller handles a bad value.
 */
public class JSONException extends RuntimeException {
    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        // The cause's message becomes this one's, so logs show the org.json reason.
        super(cause.getMessage(), cause);
    }
}
