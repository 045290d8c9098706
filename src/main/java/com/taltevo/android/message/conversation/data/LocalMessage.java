/*
 * Base of a message sent from a conversation, with each subclass giving the body type and local
 * body. execute builds the MessageDTO and inserts a sending row, updates the conversation
 * snapshot, then calls prepareBody. prepareBody must end in send, with null when preparing failed.
 * The REST callbacks then turn the row into sent or failed. Each state change rewrites the row,
 * including the DTO as JSON, so resend can rebuild the message from a failed row alone.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.message.conversation.MessageSnapshotMaker;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.SendMessageRequest;
import com.taltevo.android.sdk.message.core.client.Constants;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.ChannelType;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.messaging.MessageDTO;
import com.taltevo.rest.user.SendMessageCommand;

import java.util.List;

/**
 * A message written here: it is stored as a sending row of the conversation (state 1) at once,
 * then sent, and its row becomes sent (3) or failed (2). A failed row can be sent again.
 */
public abstract class LocalMessage implements RestCallback {
    /**
     * Values stored in the row's state column.
     */
    public static final int STATE_SENDING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_SENT = 3;

    protected final Conversation conversation;
    protected final MessageSession session;
    protected final Context context;
    /**
     * The row for this message, set by execute or resend; updateState uses its id.
     */
    private ConversationMessage conversationMessage;
    /**
     * Stored in the row's json on every update; resend reads it back.
     */
    private MessageDTO messageDTO;

    protected LocalMessage(Conversation conversation, MessageSession session) {
        this.conversation = conversation;
        this.session = session;
        this.context = conversation.getContext();
    }

    protected abstract BodyType getBodyType();

    /**
     * The body as stored before sending; for a file it names the file on this device.
     */
    protected abstract String getLocalBody();

    /**
     * Takes the body back from a failed row.
     */
    protected abstract void setLocalBody(String body);

    /**
     * What the conversation list shows for this message.
     */
    protected abstract String getSnapshotContent();

    /**
     * Makes the body to send (uploading what it names) and hands it to send(); null when it fails.
     */
    protected void prepareBody() {
        // The default sends the local body as it is; a subclass that must upload first overrides
        // this and calls send later.
        send(getLocalBody());
    }

    /**
     * Must run before any other call here, because send and updateState use messageDTO and the row
     * it makes.
     */
    public void execute() {
        long now = System.currentTimeMillis();
        messageDTO = new MessageDTO();
        messageDTO.setAppId(Constants.APPID_MESSAGING);
        messageDTO.setChannels(session.getParticipants());
        messageDTO.setSenderUid(LocalPreferences.getUid(context));
        messageDTO.setContextType(session.getContextType());
        messageDTO.setContextToken(session.getContextToken());
        messageDTO.setBodyType(getBodyType().getCode());
        // The body stored is the local one, so a failed row still names what to send again.
        messageDTO.setBody(getLocalBody());
        messageDTO.setCreateTime(now);

        conversationMessage = new ConversationMessage(Path.fromString("/ConversationMessage/local"));
        conversationMessage.sessionIdentifier = session.getSessionIdentifier();
        conversationMessage.sender = messageDTO.getSenderUid();
        conversationMessage.bodyType = getBodyType().getCode();
        // A row being sent sorts after every stored message until the server gives its sequence.
        conversationMessage.storeSequence = Long.MAX_VALUE;
        conversationMessage.createTime = now;
        conversationMessage.isRemote = false;
        conversationMessage.isRead = true;
        conversationMessage.state = STATE_SENDING;
        conversationMessage.json = GsonHelper.toJson(messageDTO);
        Uri uri = context.getContentResolver().insert(CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                ConversationMessageBuilder.toContentValues(conversationMessage));
        if (uri != null) {
            // If the insert returns no uri the id is not set, and later updates use whatever id
            // the row object holds.
            conversationMessage.id = (int) ContentUris.parseId(uri);
        }
        new MessageSnapshotMaker(context, session).update(getSnapshotContent(), now);
        // Runs after the insert, so the row exists when the send's callbacks update it.
        prepareBody();
    }

    public void resend(ConversationMessage failed) {
        conversationMessage = failed;
        // The failed row's json holds the local body, because onRestError stored it before marking
        // the row failed.
        messageDTO = GsonHelper.fromJson(failed.json, MessageDTO.class);
        setLocalBody(messageDTO.getBody());
        // The row shows as sending again while the body is prepared.
        updateState(STATE_SENDING, null);
        prepareBody();
    }

    /**
     * Sends the message with this body, as the session provider does: a user session carries its
     * own context, a group session with a second channel carries that channel as context.
     */
    protected void send(String body) {
        // A null body means preparing failed; nothing is sent and the row becomes failed.
        if (body == null) {
            updateState(STATE_FAILED, null);
            return;
        }
        // The DTO now holds the body actually sent, for example an uploaded file's uri, so a sent
        // row stores that.
        messageDTO.setBody(body);
        SendMessageCommand cmd = new SendMessageCommand();
        cmd.setAppId(Constants.APPID_MESSAGING);
        cmd.setChannels(session.getParticipants());
        List<MessageChannel> participants = session.getParticipants();
        // Context is set only with two or more channels: if the first is a USER channel the
        // session's own context is used, else the second channel's type and token; for example a
        // GROUP channel then a USER channel gives the USER channel as context.
        if (participants.size() > 1) {
            if (ChannelType.fromCode(participants.get(0).getChannelType()) == ChannelType.USER) {
                cmd.setContextType(session.getContextType());
                cmd.setContextToken(session.getContextToken());
            } else {
                cmd.setContextType(participants.get(1).getChannelType());
                cmd.setContextToken(participants.get(1).getChannelToken());
            }
        }
        cmd.setBody(body);
        cmd.setBodyType(getBodyType().getCode());
        cmd.setSenderUid(messageDTO.getSenderUid());
        SendMessageRequest request = new SendMessageRequest(context, cmd);
        request.setResponseClazz(LongRestResponse.class);
        request.setRestCallback(this);
        // The request is added under this message, the same object that gets its callbacks.
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * A null storeSequence keeps the row's sequence, which stays Long.MAX_VALUE until the send
     * succeeds.
     */
    private void updateState(int state, Long storeSequence) {
        conversationMessage.state = state;
        if (storeSequence != null) {
            conversationMessage.storeSequence = storeSequence;
            messageDTO.setStoreSequence(storeSequence);
        }
        conversationMessage.json = GsonHelper.toJson(messageDTO);
        context.getContentResolver().update(
                ContentUris.withAppendedId(CacheProvider.CacheUri.CONVERSATION_MESSAGE, conversationMessage.id),
                ConversationMessageBuilder.toContentValues(conversationMessage), null, null);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response's long is taken as the server's store sequence and replaces Long.MAX_VALUE,
        // so the row sorts among stored messages.
        updateState(STATE_SENT, ((LongRestResponse) response).getResponse());
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // The local body is put back so a resend prepares it again and does not reuse a body from
        // a failed send.
        messageDTO.setBody(getLocalBody());
        updateState(STATE_FAILED, null);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
