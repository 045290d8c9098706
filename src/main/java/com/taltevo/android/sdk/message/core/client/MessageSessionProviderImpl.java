/*
 * Creates or reuses message sessions and moves messages between the server and messageStore. Each
 * session is keyed by an identifier that MessageSession.deriveSessionIdentifier builds from
 * participant channels, context and category. Incoming traffic starts when a frame reaches
 * onClientMessage and is dispatched by name to handleStoredMessageIndication, which starts a chain
 * of paged fetches that saves each page. Once a fetch comes back with no messages, the raw remote
 * messages are marked cooked and handed to the listener with their session. Outgoing traffic
 * starts in sendSessionMessage, which stores a RAW message and asks the listener to pump output,
 * and pumpOutput then sends one message per REST call, calling itself again from each response.
 * The listener must be set before either path runs, and every session lookup-then-create runs
 * under the instance lock.
 */
package com.taltevo.android.sdk.message.core.client;

import com.taltevo.android.sdk.message.core.MessageApp;
import com.taltevo.android.support.ConsumerCallback;
import com.taltevo.android.sdk.message.support.Logger;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.rpc.PduFrame;
import com.taltevo.rest.rpc.client.StoredMessageIndicationPdu;
import com.taltevo.rest.user.FetchMessageCommandResponse;
import com.taltevo.rest.user.FetchPastToRecentMessageCommand;
import com.taltevo.rest.user.FetchPastToRecentMessagesRestResponse;
import com.taltevo.rest.user.SendMessageCommand;
import com.taltevo.util.NamedHandler;
import com.taltevo.util.NamedHandlerDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MessageSessionProviderImpl implements MessageSessionProvider {

    public static final String TAG = "MessageSessionProviderImpl";

    /**
     * Number of messages requested per fetch, both for the first request and for every follow-up
     * page.
     */
    public static final int DEFAULT_PAGE_SIZE = 50;

    public Client client;
    public ClientMessageStore messageStore;

    /**
     * Target of all listener callbacks in this class; it is used without a null check, so
     * setListener must run before any message is fetched or sent.
     */
    public MessageSessionListener listener;

    public MessageSessionProviderImpl(Client client, ClientMessageStore messageStore) {
        this.client = client;
        this.messageStore = messageStore;
        // Registers this instance with the client under the id 1, the same value every command
        // here sets as its appId, so frames for it reach onClientMessage.
        client.registerMessageHandler(new long[] { 1L }, this);
    }

    /**
     * Participants are the target user then the logged-in user, the same order
     * getSessionFromRemoteMessage builds for one-to-one user messages, so both resolve to one
     * identifier when context and category match. Hotline fields are set only when the session is
     * first created; an existing session is returned unchanged.
     */
    @Override
    public MessageSession getUserToUserSession(long toUserId, String categoryId, String hotlineConversationId, boolean isServer) {
        List<MessageChannel> participants = new ArrayList<>();
        participants.add(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(toUserId)));
        participants.add(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(client.getLoggedUid())));

        String sessionIdentifier = MessageSession.deriveSessionIdentifier(
            participants, null, null, categoryId);
        // Lookup and create run under one lock so two threads asking for the same identifier get a
        // single stored session instead of each creating one.
        synchronized(this) {
            MessageSession session = messageStore.getSession(sessionIdentifier);
            if(session == null) {
                session = new MessageSession();
                session.setSessionIdentifier(sessionIdentifier);
                session.setParticipants(participants);
                if (!Utils.isNullString(hotlineConversationId)){
                    session.setHotlineConversationId(hotlineConversationId);
                    session.setHotLineServer(isServer);
                }
                messageStore.createSession(session);
            }

            return session;
        }
    }

    /**
     * Context type and token go into the identifier and onto the new session; pumpOutput later
     * sends them as the message context because the first participant is a user channel.
     */
    @Override
    public MessageSession getUserToUserContextSession(long toUserId, String contextType,
            String contextToken, String categoryId) {

        List<MessageChannel> participants = new ArrayList<>();
        participants.add(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(toUserId)));
        participants.add(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(client.getLoggedUid())));

        String sessionIdentifier = MessageSession.deriveSessionIdentifier(participants, contextType, contextToken, categoryId);
        synchronized(this) {
            MessageSession session = messageStore.getSession(sessionIdentifier);
            if(session == null) {
                session = new MessageSession();
                session.setSessionIdentifier(sessionIdentifier);
                session.setContextType(contextType);
                session.setContextToken(contextToken);
                session.setParticipants(participants);
                messageStore.createSession(session);
            }

            return session;
        }
    }

    /**
     * With a single group channel, pumpOutput attaches no context to messages sent in this
     * session.
     */
    @Override
    public MessageSession getGroupSession(long groupId, String categoryId) {
        List<MessageChannel> participants = new ArrayList<>();
        participants.add(new MessageChannel(ChannelType.GROUP.getCode(), String.valueOf(groupId)));

        String sessionIdentifier = MessageSession.deriveSessionIdentifier(
            participants, null, null, categoryId);
        synchronized(this) {
            MessageSession session = messageStore.getSession(sessionIdentifier);
            if(session == null) {
                session = new MessageSession();
                session.setSessionIdentifier(sessionIdentifier);
                session.setParticipants(participants);
                messageStore.createSession(session);
            }

            return session;
        }
    }

    /**
     * The group comes first and the user second; pumpOutput reads the second participant as the
     * context, so for toUserId 5 messages go out with the user channel type as context type and
     * "5" as context token.
     */
    @Override
    public MessageSession getUserToGroupSession(long toUserId, long groupId, String categoryId) {
        List<MessageChannel> participants = new ArrayList<>();
        participants.add(new MessageChannel(ChannelType.GROUP.getCode(), String.valueOf(groupId)));
        participants.add(new MessageChannel(ChannelType.USER.getCode(), String.valueOf(toUserId)));

        String sessionIdentifier = MessageSession.deriveSessionIdentifier(
            participants, null, null, categoryId);
        synchronized(this) {
            MessageSession session = messageStore.getSession(sessionIdentifier);
            if(session == null) {
                session = new MessageSession();
                session.setSessionIdentifier(sessionIdentifier);
                session.setParticipants(participants);
                messageStore.createSession(session);
            }

            return session;
        }
    }

    /**
     * As in the user-to-group session, pumpOutput sends the second group channel as the message
     * context.
     */
    @Override
    public MessageSession getGroupToGroupSession(long groupId1, long groupId2, String categoryId) {
        List<MessageChannel> participants = new ArrayList<>();
        participants.add(new MessageChannel(ChannelType.GROUP.getCode(), String.valueOf(groupId1)));
        participants.add(new MessageChannel(ChannelType.GROUP.getCode(), String.valueOf(groupId2)));

        String sessionIdentifier = MessageSession.deriveSessionIdentifier(
            participants, null, null, categoryId);
        synchronized(this) {
            MessageSession session = messageStore.getSession(sessionIdentifier);
            if(session == null) {
                session = new MessageSession();
                session.setSessionIdentifier(sessionIdentifier);
                session.setParticipants(participants);
                messageStore.createSession(session);
            }

            return session;
        }
    }

    /**
     * Runs one request of the fetch chain; nothing is requested while the user is logged out.
     */
    private void fetch(FetchPastToRecentMessageCommand command) {
        if(!MessageApp.getUserInfoProvider().isLoggedIn()) {
            return ;
        }

        client.restCall("POST", "/user/fetchPastToRecentMessages", command,
            FetchPastToRecentMessagesRestResponse.class,
            new ConsumerCallback<FetchPastToRecentMessagesRestResponse>() {

                @Override
                public void consume(FetchPastToRecentMessagesRestResponse resp) {
                    // A failed response ends the chain silently: no further page is requested and
                    // processFetchedMessages is not called.
                    if (RestResponseBase.isSuccess(resp)) {
                        FetchMessageCommandResponse response = resp.getResponse();
                        // Each non-empty page is saved and another page requested from its
                        // nextPageAnchor, so the chain ends only on a successful response with no
                        // messages, which is when processing runs. Example: if the server answers
                        // with 50, 50 and 20 messages, a fourth request is made and its empty
                        // answer triggers processing.
                        if (response.getMessages() != null && response.getMessages().size() > 0) {
                            messageStore.saveMessagesToStore(response.getMessages());

                            // Continue with the next page
                            FetchPastToRecentMessageCommand command = new FetchPastToRecentMessageCommand();
                            command.setAnchor(response.getNextPageAnchor());
                            command.setAppId(1L);
                            command.setCount(DEFAULT_PAGE_SIZE);
                            command.setRemoveOld((byte)1);
                            command.setNamespaceId(MessageApp.getAppInfoProvider().getNamespaceId());
                            fetch(command);
                        }else{
                            processFetchedMessages();
                        }
                    }
                }
            });
    }

    /**
     * Each raw remote message is marked COOKED and that status saved before the listener hears of
     * it; its session is resolved or created through getSessionFromRemoteMessage.
     */
    private void processFetchedMessages() {
        List<ClientMessage> fetchedMessages = messageStore.listPastToRecentRemoteRawMessages();
        for(ClientMessage message : fetchedMessages) {
            message.setRemoteStatus(RemoteMessageStatus.COOKED);
            messageStore.updateMessageStatus(message);
            MessageSession session = getSessionFromRemoteMessage(message);
            listener.onMessageReceived(session, message);
        }
    }

    /**
     * Reached by name through NamedHandlerDispatcher from onClientMessage; starts a fetch chain
     * anchored at the most recent sequence in the store, with the same settings used for follow-up
     * pages.
     */
    @NamedHandler(byClass = StoredMessageIndicationPdu.class)
    private void handleStoredMessageIndication(PduFrame pdu) {
        Long currentSeq = messageStore.getStoreMostRecentSequence();

        FetchPastToRecentMessageCommand command = new FetchPastToRecentMessageCommand();
        command.setAnchor(currentSeq);
        command.setAppId(1L);
        command.setCount(DEFAULT_PAGE_SIZE);
        command.setRemoveOld((byte)1);
        command.setNamespaceId(MessageApp.getAppInfoProvider().getNamespaceId());
        fetch(command);
    }

    /**
     * Delegates to the listener instead of calling pumpOutput directly; sendSessionMessage calls
     * this after storing a message.
     */
    private void kickOutput() {
        listener.onPumpOutputRequest();
    }

    /**
     * Returns null when the message has no channels.
     */
    @Override
    public MessageSession getSessionFromRemoteMessage(MessageDTO remoteMessage) {
        if(remoteMessage.getChannels() == null || remoteMessage.getChannels().size() <= 0)
            return null;

        MessageChannel fromChannel = remoteMessage.getChannels().get(0);

        // If the message is from myself but sent by other device, the self channel should be
        // at the position channels[1] so that session could be built correctly
        List<MessageChannel> participants = new ArrayList<>();

        String resolvedContextType = null;
        String resolvedContextToken = null;

        // Example: logged-in uid 7 receives from uid 9 with channels[0] user 7, giving [user 9,
        // user 7]; the same conversation sent by uid 7 from another device to channels[0] user 9
        // also gives [user 9, user 7].
        if(ChannelType.fromCode(fromChannel.getChannelType()) == ChannelType.USER) {
            if(remoteMessage.getSenderUid().longValue() == client.getLoggedUid()) {
                participants.add(fromChannel);
                participants.add(new MessageChannel(ChannelType.USER.getCode(),
                    String.valueOf(remoteMessage.getSenderUid())));
            } else {

                participants.add(new MessageChannel(ChannelType.USER.getCode(),
                    String.valueOf(remoteMessage.getSenderUid())));
                participants.add(fromChannel);
            }

            // Only user messages put context into the identifier, and only when the context type
            // is non-empty.
            if(remoteMessage.getContextType() != null && !remoteMessage.getContextType().isEmpty()) {
                resolvedContextType = remoteMessage.getContextType();
                resolvedContextToken = remoteMessage.getContextToken();
            }
        } else {
            // For a group or other channel, any context becomes a second participant channel
            // instead, which pumpOutput reads back as the context when sending.
            participants.add(fromChannel);
            if(remoteMessage.getContextType() != null && !remoteMessage.getContextType().isEmpty())
                participants.add(new MessageChannel(remoteMessage.getContextType(),
                        remoteMessage.getContextToken()));
        }

        // A message with no meta map is read as having no meta entries.
        Map<String, String> meta = remoteMessage.getMeta();
        if (meta == null) {
            meta = Collections.emptyMap();
        }
        String sysCategoryId = meta.get("sys-category-type");
        String hotlineConversationId = meta.get("hotline_conversation_id");

        String sessionIdentifier = MessageSession.deriveSessionIdentifier(participants,
                resolvedContextType, resolvedContextToken, sysCategoryId);

        // Integer.parseInt throws for a missing value or non-digits, so only a numeric value other
        // than 0 marks the session as server side: "1" gives true, "0" or "yes" gives false.
        boolean isServer = false;
        try {
            isServer = Integer.parseInt(meta.get("isServer")) != 0;
        }catch (Exception e){
            // missing or non-numeric flag means not a server
        }

        synchronized(this) {
            MessageSession session = messageStore.getSession(sessionIdentifier);
            // Category, hotline and context fields are copied only into a newly created session.
            if(session == null) {
                session = new MessageSession();
                if (!Utils.isNullString(sysCategoryId)){
                    session.setCategoryId(sysCategoryId);
                }
                if (!Utils.isNullString(hotlineConversationId)){
                    session.setHotlineConversationId(hotlineConversationId);
                    session.setHotLineServer(isServer);
                }
                session.setSessionIdentifier(sessionIdentifier);
                session.setParticipants(participants);
                session.setContextType(resolvedContextType);
                session.setContextToken(resolvedContextToken);
                messageStore.createSession(session);
            }else{
                if (!Utils.isNullString(hotlineConversationId)){
                    session.setHotlineConversationId(hotlineConversationId);
                    session.setHotLineServer(isServer);
                }
            }

            return session;
        }
    }

    /**
     * Logs the frame and, if it has a name, passes it to NamedHandlerDispatcher, which is how
     * handleStoredMessageIndication is reached; it returns null on every path, so no reply frame
     * is produced.
     */
    @Override
    public PduFrame onClientMessage(PduFrame pdu) {
        Logger.d(TAG, "Received message: " + pdu.getEncodedPayload());

        if(pdu.getName() == null || pdu.getName().isEmpty()) {
            // Ignore this bad message
            Logger.e(TAG, "Missing name in frame: " + pdu.getEncodedPayload());
        } else {
            NamedHandlerDispatcher.invokeHandler(this, pdu.getName(), pdu);
        }

        return null;
    }

    /**
     * Sends at most one message per call, the next local raw message; when the store returns none,
     * the send chain stops.
     */
    @Override
    public void pumpOutput() {
        ClientMessage message = messageStore.getNextLocalRawMessage();
        if(message != null) {
            MessageSession session = messageStore.getSession(message.getSessionIdentifier());

            SendMessageCommand cmd = new SendMessageCommand();
            cmd.setAppId(1L);
            cmd.setChannels(message.getChannels());
            // A session starting with a user channel sends its stored context type and token;
            // otherwise the second participant channel's type and token are sent as context.
            // Single-participant sessions send no context.
            if(session.getParticipants().size() > 1) {
                if(ChannelType.fromCode(session.getParticipants().get(0).getChannelType())
                    == ChannelType.USER) {
                    cmd.setContextType(session.getContextType());
                    cmd.setContextToken(session.getContextToken());
                } else {
                    MessageChannel appContextChannel = session.getParticipants().get(1);
                    cmd.setContextType(appContextChannel.getChannelType());
                    cmd.setContextToken(appContextChannel.getChannelToken());
                }
            }
            cmd.setBody(message.getBody());
            cmd.setBodyType(message.getBodyType());
            cmd.setMeta(message.getMeta());
            cmd.setSenderUid(client.getLoggedUid());
            cmd.setDeliveryOption(message.getDeliveryOption());

            // The listener hears of the send before the request is made.
            listener.onMessageSending(session, message);
            client.restCall("POST", "/user/sendMessage", cmd, LongRestResponse.class,
                new ConsumerCallback<LongRestResponse>() {

                    @Override
                    public void consume(LongRestResponse resp) {
                        // Any non-null response body counts as delivered. Either way the status
                        // moves off RAW and is saved before pumpOutput runs again, so sends happen
                        // one after another, each waiting for the previous response.
                        if(resp != null && resp.getResponse() != null) {
                            message.setLocalStatus(LocalMessageStatus.DELIVERED);
                            messageStore.updateMessageStatus(message);
                            listener.onMessageSent(session, message);
                        } else {
                            message.setLocalStatus(LocalMessageStatus.FAILED_TO_DELIVER);
                            messageStore.updateMessageStatus(message);
                            listener.onMessageSendFailure(session, message);
                        }

                        // Kick more messages
                        pumpOutput();
                    }
                });
        }
    }

    /**
     * Builds a RAW message addressed to the session's participants with the session's context and
     * saves it before kickOutput, so pumpOutput can find it. The message is returned at once, and
     * delivery results arrive later through the listener.
     */
    @Override
    public ClientMessage sendSessionMessage(MessageSession session, String body, Long metaAppId,
        Map<String, String> meta, int deliveryOption) {
        ClientMessage message = new ClientMessage();
        message.setSessionIdentifier(session.getSessionIdentifier());
        message.setLocalStatus(LocalMessageStatus.RAW);
        message.setContextType(session.getContextType());
        message.setContextToken(session.getContextToken());
        message.setChannels(session.getParticipants());
        message.setSenderUid(client.getLoggedUid());
        message.setBody(body);
        message.setMetaAppId(metaAppId);
        // meta information
        message.setMeta(meta);
        message.setDeliveryOption(deliveryOption);

        messageStore.createMessage(message);

        kickOutput();
        return message;
    }

    public void setListener(MessageSessionListener listener) {
        this.listener = listener;
    }

}
