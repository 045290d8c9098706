/*
 * Converts conversation message rows between Cursor and ConversationMessage. build and
 * loadOrUpdate both read through fill, which reads columns by position in PROJECTION's order.
 * toContentValues writes every column except _id.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Maps ConversationMessage to and from its table row; PROJECTION's order is the one build reads.
 */
public class ConversationMessageBuilder {
    public static final String[] PROJECTION = {"_id", "session_identifier", "sender", "body_type", "store_sequence",
            "create_time", "is_remote", "state", "is_read", "json"};

    public static ConversationMessage build(Cursor cursor) {
        // The object's path is the row id as a child of /ConversationMessage, so each row id has
        // one path.
        ConversationMessage message = new ConversationMessage(Path.fromString("/ConversationMessage")
                .getChild(cursor.getInt(0)));
        fill(message, cursor);
        return message;
    }

    /**
     * The message already loaded under the path, refreshed from the cursor, or a new one.
     */
    public static ConversationMessage loadOrUpdate(Path path, Cursor cursor) {
        Object object = path.getObject();
        // Reusing the object already attached to the path lets code holding that object see the
        // refreshed fields; a missing or different object gets a new message.
        ConversationMessage message = object instanceof ConversationMessage
                ? (ConversationMessage) object : new ConversationMessage(path);
        fill(message, cursor);
        return message;
    }

    private static void fill(ConversationMessage message, Cursor cursor) {
        message.id = cursor.getInt(0);
        message.sessionIdentifier = cursor.getString(1);
        message.sender = cursor.getLong(2);
        message.bodyType = cursor.getString(3);
        message.storeSequence = cursor.getLong(4);
        message.createTime = cursor.getLong(5);
        // Flags are stored as integers: 1 reads as true, and any other value reads as false.
        message.isRemote = cursor.getInt(6) == 1;
        message.state = cursor.getInt(7);
        message.isRead = cursor.getInt(8) == 1;
        message.json = cursor.getString(9);
    }

    public static ContentValues toContentValues(ConversationMessage message) {
        ContentValues values = new ContentValues();
        values.put("session_identifier", message.sessionIdentifier);
        values.put("sender", message.sender);
        values.put("body_type", message.bodyType);
        values.put("store_sequence", message.storeSequence);
        values.put("create_time", message.createTime);
        // Booleans are written as 1 or 0, matching what fill reads back.
        values.put("is_remote", message.isRemote ? 1 : 0);
        values.put("state", message.state);
        values.put("is_read", message.isRead ? 1 : 0);
        values.put("json", message.json);
        return values;
    }
}
