package com.taltevo.android.message.conversation.data;

/**
 * What a row of the conversation list stands for.
 */
public class MessageSnapshotType {
    /** A private or group conversation, keyed by its session identifier. */
    public static final int MESSAGE_SESSION = 1;
    /** A conversation with a service hotline. */
    public static final int HOT_LINE_SERVER_GROUP_SESSION = 2;
    /** The account's welcome row, which stands for no session. */
    public static final int DEFAULT = 3;
    /** The key of the welcome row. */
    public static final String DEFAULT_KEY = "default";
}
