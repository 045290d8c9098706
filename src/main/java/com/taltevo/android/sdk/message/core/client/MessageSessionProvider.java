/*
 * Extends ClientMessageHandler with session lookups for each session kind: group, group-to-group,
 * user-to-group, and user-to-user with or without context. It also resolves the session a remote
 * MessageDTO belongs to and sends a message body with metadata into a session.
 */
package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.messaging.MessageDTO;

import java.util.Map;

public interface MessageSessionProvider extends ClientMessageHandler {
    void pumpOutput();

    MessageSession getGroupSession(long groupId, String contextToken);

    MessageSession getGroupToGroupSession(long userId, long groupId, String contextToken);

    MessageSession getUserToGroupSession(long userId, long groupId, String contextToken);

    MessageSession getUserToUserContextSession(long userId, String peerUserToken, String contextType, String contextToken);

    MessageSession getUserToUserSession(long userId, String peerUserToken, String contextType, boolean isHotLine);

    MessageSession getSessionFromRemoteMessage(MessageDTO withRemoteMsg);

    /**
     * Returns a ClientMessage, so the result carries the local id and status fields on top of the
     * DTO.
     */
    ClientMessage sendSessionMessage(MessageSession session, String body, Long createTime, Map<String, String> meta,
                                     int deliveryOption);
}
