/*
 * Receives real-time messages per app id, plus requests to query an app's messages.
 */
package com.taltevo.android.sdk.message.core;

import com.taltevo.rest.messaging.MessageDTO;

public interface IMessageReceiver {
    void onReceiveRealTimeMessage(Long appId, MessageDTO messageDTO);

    void onRequireQueryMessage(Long appId);
}
