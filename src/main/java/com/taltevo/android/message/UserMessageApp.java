package com.taltevo.android.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.AssistInfoProvider;
import com.taltevo.android.message.conversation.ConversationUtils;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.message.conversation.MessageSnapshotMaker;
import com.taltevo.android.message.conversation.data.BodyType;
import com.taltevo.android.message.conversation.data.LocalMessage;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotBuilder;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushNotification;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.rest.messaging.DeviceMessage;
import com.taltevo.rest.messaging.MessageDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user messages (app id 1): files each fetched message under its session, keeps the
 * conversation list rows and their unread counts, and notifies of messages that arrive outside
 * the open conversation.
 */
public class UserMessageApp implements AppMessageListener {

    private final Context context;
    private final MessageSessionManager messageSessionManager;
    private final AssistInfoProvider assistInfoProvider;

    private MessageSession activeMessageSession;
    private boolean notificationEnabled = true;

    public UserMessageApp(Context context) {
        this.context = context;
        // A user still signed in from an earlier start owns the sessions from the first message on.
        this.messageSessionManager = new MessageSessionManager(context).setUid(LocalPreferences.getUid(context));
        this.assistInfoProvider = new AssistInfoProvider(context);
    }

    public MessageSessionManager getMessageSessionManager() {
        return messageSessionManager;
    }

    public AssistInfoProvider getAssistInfoProvider() {
        return assistInfoProvider;
    }

    public MessageSession getMessageSession(String sessionIdentifier) {
        return messageSessionManager.getMessageSession(sessionIdentifier);
    }

    /**
     * The session shown on screen: its messages count as read. Null when none is open.
     */
    public synchronized void setActiveMessageSession(MessageSession session) {
        activeMessageSession = session;
        if (session != null) {
            MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(context, session.getSessionIdentifier());
            if (snapshot != null && snapshot.unreadCount != 0) {
                snapshot.unreadCount = 0;
                ConversationUtils.updateSnapshots(context, snapshot);
            }
        }
    }

    /**
     * Off while the conversation list is on screen.
     */
    public void enableNotification(boolean enable) {
        notificationEnabled = enable;
    }

    public int getUnreadCount() {
        return sumUnread(null, null);
    }

    /**
     * Unread messages, leaving out the conversations whose notifications are muted.
     */
    public int getUnreadCountWithoutMuteNotice() {
        return sumUnread("is_mute IS NOT 1", null);
    }

    private int sumUnread(String selection, String[] selectionArgs) {
        int count = 0;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                new String[]{"unread_count"}, selection, selectionArgs, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                count += cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    /**
     * Removes the conversation: its row in the list, its messages and its session.
     */
    public void deleteMessage(String sessionIdentifier) {
        context.getContentResolver().delete(CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                "key=?", new String[]{sessionIdentifier});
        clearMessages(sessionIdentifier);
        messageSessionManager.deleteMessageSession(sessionIdentifier);
    }

    /**
     * Empties the conversation; its row in the list stays, without content.
     */
    public void clearConversation(String sessionIdentifier) {
        clearMessages(sessionIdentifier);
        MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(context, sessionIdentifier);
        if (snapshot != null) {
            snapshot.content = null;
            snapshot.unreadCount = 0;
            ConversationUtils.updateSnapshots(context, snapshot);
        }
    }

    private void clearMessages(String sessionIdentifier) {
        context.getContentResolver().delete(CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                "session_identifier=?", new String[]{sessionIdentifier});
    }

    @Override
    public synchronized void onMessage(List<MessageDTO> messages) {
        if (messages == null) {
            return;
        }
        long uid = LocalPreferences.getUid(context);
        for (MessageDTO message : messages) {
            MessageSession session = messageSessionManager.getSessionFromRemoteMessage(message);
            if (session == null) {
                continue;
            }
            String sessionIdentifier = session.getSessionIdentifier();
            boolean mine = message.getSenderUid() != null && message.getSenderUid() == uid;
            boolean active = activeMessageSession != null
                    && sessionIdentifier.equals(activeMessageSession.getSessionIdentifier());
            boolean read = mine || active;

            ContentValues values = new ContentValues();
            values.put("session_identifier", sessionIdentifier);
            values.put("sender", message.getSenderUid());
            values.put("store_sequence", message.getStoreSequence());
            values.put("create_time", message.getCreateTime());
            values.put("is_remote", 1);
            values.put("is_read", read ? 1 : 0);
            values.put("body_type", message.getBodyType());
            values.put("state", LocalMessage.STATE_SENT);
            values.put("json", message.toJson());
            if (mine && message.getStoreSequence() != null) {
                // The copy written here while it was sent gives way to the server's.
                context.getContentResolver().delete(CacheProvider.CacheUri.CONVERSATION_MESSAGE,
                        "session_identifier=? AND is_remote=0 AND store_sequence=?",
                        new String[]{sessionIdentifier, String.valueOf(message.getStoreSequence())});
            }
            context.getContentResolver().insert(CacheProvider.CacheUri.CONVERSATION_MESSAGE, values);

            updateSnapshot(session, message, uid, read);

            if (!read && notificationEnabled) {
                notify(message);
            }
        }
    }

    private void updateSnapshot(MessageSession session, MessageDTO message, long uid, boolean read) {
        String sessionIdentifier = session.getSessionIdentifier();
        MessageSnapshot snapshot = ConversationUtils.getMessageSnapshots(context, sessionIdentifier);
        boolean exists = snapshot != null;
        if (!exists) {
            snapshot = new MessageSnapshot();
            snapshot.key = sessionIdentifier;
            snapshot.type = MessageSnapshotType.MESSAGE_SESSION;
            Long peer = session.getSessionPeerMemberId(uid);
            snapshot.peerChannelToken = peer != null ? peer : 0;
            snapshot.title = new MessageSnapshotMaker(context, session).getSessionTitle();
        }
        snapshot.content = getSnapshotContent(message);
        snapshot.time = message.getCreateTime() != null ? message.getCreateTime() : System.currentTimeMillis();
        if (!read) {
            snapshot.unreadCount++;
        }
        if (exists) {
            ConversationUtils.updateSnapshots(context, snapshot);
        } else {
            context.getContentResolver().insert(CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                    MessageSnapshotBuilder.toContentValues(snapshot));
        }
    }

    /**
     * A text as it is; for other bodies, what they are.
     */
    private static String getSnapshotContent(MessageDTO message) {
        BodyType bodyType = BodyType.fromCode(message.getBodyType());
        if (bodyType == null || bodyType == BodyType.TEXT) {
            return message.getBody();
        }
        switch (bodyType) {
            case IMAGE:
                return "[图片]";
            case AUDIO:
                return "[语音]";
            default:
                return "[链接]";
        }
    }

    private void notify(MessageDTO message) {
        Map<String, String> extra = new HashMap<>();
        if (message.getMeta() != null) {
            extra.putAll(message.getMeta());
        }
        extra.put("content", getSnapshotContent(message));
        DeviceMessage deviceMessage = new DeviceMessage();
        deviceMessage.setExtra(extra);
        PushNotification.getInstance(context).sendNotificationV2(deviceMessage);
    }
}
