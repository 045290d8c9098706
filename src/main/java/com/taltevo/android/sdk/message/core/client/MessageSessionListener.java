package com.taltevo.android.sdk.message.core.client;

/**
 * Told of each message that arrives or is sent through MessageSessionProviderImpl.
 */
public interface MessageSessionListener {
    /**
     * Each callback names the session with the message, so one listener can serve many sessions.
     */
    void onMessageReceived(MessageSession session, ClientMessage message);

    void onMessageSending(MessageSession session, ClientMessage message);

    void onMessageSent(MessageSession session, ClientMessage message);

    void onMessageSendFailure(MessageSession session, ClientMessage message);

    /**
     * A message was queued: the listener has pumpOutput() called to send it.
     */
    void onPumpOutputRequest();
}
