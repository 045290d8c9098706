/*
 * Callback contract for a single real-time message and for a batch of messages.
 */
package com.taltevo.android.sdk.message.core;

import com.taltevo.rest.messaging.MessageDTO;

import java.util.List;

public interface IAppMessageListener {
    void onHandleRealTimeMessage(MessageDTO messageDTO);

    void onMessage(List<MessageDTO> messageDTOList);
}
