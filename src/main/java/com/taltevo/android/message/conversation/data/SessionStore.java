package com.taltevo.android.message.conversation.data;

/**
 * A message session kept as JSON under its identifier.
 */
public class SessionStore {
    /**
     * The key that json is stored under.
     */
    public String sessionIdentifier;
    public String json;
}
