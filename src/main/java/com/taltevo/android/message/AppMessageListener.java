package com.taltevo.android.message;

import com.taltevo.rest.messaging.MessageDTO;

import java.util.List;

/**
 * Receives the messages fetched for the app id it is registered under.
 */
public interface AppMessageListener {
    void onMessage(List<MessageDTO> messages);
}
