package com.taltevo.android.message.conversation;

import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.message.conversation.data.MessageSnapshot;
import com.taltevo.android.message.conversation.data.MessageSnapshotBuilder;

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
}
