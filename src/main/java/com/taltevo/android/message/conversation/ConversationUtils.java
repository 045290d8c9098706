package com.taltevo.android.message.conversation;

import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.R;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotBuilder;
import com.taltevo.android.message.conversation.data.MessageSnapshotType;
import com.taltevo.android.sdk.message.core.client.MessageSession;

/**
 * The conversation list's rows of the signed-in user, kept by key (the session identifier).
 */
public class ConversationUtils {

    /**
     * The row of the conversation with this key, or null.
     */
    public static MessageSnapshot getMessageSnapshots(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        MessageSnapshot snapshot = null;
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                MessageSnapshotBuilder.PROJECTION, "key=?", new String[]{key}, "_id DESC");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                snapshot = MessageSnapshotBuilder.build(cursor);
            }
            cursor.close();
        }
        return snapshot;
    }

    /**
     * Writes the row back under its key.
     */
    public static void updateSnapshots(Context context, MessageSnapshot snapshot) {
        if (context == null || snapshot == null || snapshot.key == null) {
            return;
        }
        context.getContentResolver().update(CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                MessageSnapshotBuilder.toContentValues(snapshot), "key=?", new String[]{snapshot.key});
    }

    /**
     * The row of a conversation that is on screen: read, under the session's current title.
     */
    public static void conversationUpdateMessageSnapshot(Context context, MessageSession session) {
        if (context == null || session == null) {
            return;
        }
        MessageSnapshot snapshot = getMessageSnapshots(context, session.getSessionIdentifier());
        if (snapshot != null) {
            snapshot.unreadCount = 0;
            snapshot.title = new MessageSnapshotMaker(context, session).getSessionTitle();
            updateSnapshots(context, snapshot);
        }
    }

    /**
     * Gives the account's conversation list its welcome row once, so that it is never blank. The
     * row stands for no session, so a tap on it opens nothing.
     */
    public static void generateDefaultSnapshot(Context context) {
        if (context == null || getMessageSnapshots(context, MessageSnapshotType.DEFAULT_KEY) != null) {
            return;
        }
        MessageSnapshot snapshot = new MessageSnapshot();
        snapshot.key = MessageSnapshotType.DEFAULT_KEY;
        snapshot.type = MessageSnapshotType.DEFAULT;
        snapshot.title = context.getString(R.string.app_name);
        snapshot.content = context.getString(R.string.message_default_snapshot_content);
        snapshot.time = System.currentTimeMillis();
        context.getContentResolver().insert(CacheProvider.CacheUri.MESSAGE_SNAPSHOT,
                MessageSnapshotBuilder.toContentValues(snapshot));
    }
}
