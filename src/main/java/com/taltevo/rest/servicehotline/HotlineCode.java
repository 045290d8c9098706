/*
 * Gathers string keys and integer error codes for hotline conversations as interface constants,
 * which Java makes public static final by default.
 */
package com.taltevo.rest.servicehotline;

public interface HotlineCode {

    public static final String HOTLINE_CONVERSATION = "hotline_conversation";
    public static final String CONVERSATION = "conversation";
    public static final String START = "start";
    public static final String CLOSE = "close";

    public static final int ERROR_SEND_MESSAGE_FILED = 10002;
    public static final int ERROR_STATT_CONVERSATION_FILED = 10001;
    public static final int ERROR_CONVERSATION_ALREADY_CLOSED = 10003;

    /**
     * Holds the same string as CONVERSATION.
     */
    public static final String ERROR_CODE = "conversation";
}
