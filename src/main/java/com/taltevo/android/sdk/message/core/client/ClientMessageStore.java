/*
 * Declares the persistence contract for sessions and client messages. It covers creating and
 * deleting sessions and messages by identifier or id, listing one session's messages in either
 * time order, fetching raw local or remote messages, and saving batches of remote MessageDTOs.
 */
package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.messaging.MessageDTO;

import java.util.List;

public interface ClientMessageStore {

    void createSession(MessageSession session);

    void createMessage(ClientMessage msg);

    void deleteSessionBySessionIdentifier(String identifier);

    void deleteAllSessionMessages(String identifier);

    void deleteMessageById(long msgId);

    List<MessageSession> listSessions();

    ClientMessage getNextLocalRawMessage();

    /**
     * Returns a boxed Long, so an implementation may return null.
     */
    Long getStoreMostRecentSequence();

    List<ClientMessage> listPastToRecentRemoteRawMessages();

    MessageSession getSession(String identifier);

    List<ClientMessage> listRecentToPastMessages(String identifier, int before, int to);

    List<ClientMessage> listPastToRecentMessages(String identifier, int after, int to);

    void updateMessageStatus(ClientMessage localMsg);

    void saveMessagesToStore(List<MessageDTO> remoteMessages);
}
