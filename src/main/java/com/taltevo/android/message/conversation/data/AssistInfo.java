package com.taltevo.android.message.conversation.data;

/**
 * A value kept for a conversation under a tag, such as whether its notifications are muted.
 */
public class AssistInfo {
    public String shortKey;
    public String sessionIdentifier;
    public String tagKey;
    /**
     * The value under tagKey for the session, always kept as a string.
     */
    public String tagValue;
}
