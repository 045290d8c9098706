/*
 * Converts rows of the snapshot table to MessageSnapshot objects and back. build reads columns by
 * position, so the cursor must be queried with PROJECTION. toContentValues writes the same columns
 * by name, leaving out _id.
 */
package com.taltevo.android.message.conversation.data;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Rows of table_message_snapshot.
 */
public class MessageSnapshotBuilder {
    /**
     * Column order here fixes the indexes used in build: _id sits at 0 and is never read, title is
     * at 1, and message_type is at 14. Reordering this array without updating build mixes up the
     * fields.
     */
    public static final String[] PROJECTION = {"_id", "title", "content", "state", "icon", "icon_background",
            "unread_count", "time", "weight", "type", "key", "object", "peer_channel_token", "is_mute", "message_type"};

    public static MessageSnapshot build(Cursor cursor) {
        MessageSnapshot snapshot = new MessageSnapshot();
        snapshot.title = cursor.getString(1);
        snapshot.content = cursor.getString(2);
        snapshot.state = cursor.getInt(3);
        snapshot.icon = cursor.getString(4);
        snapshot.iconBackground = cursor.getInt(5);
        snapshot.unreadCount = cursor.getInt(6);
        snapshot.time = cursor.getLong(7);
        snapshot.weight = cursor.getInt(8);
        snapshot.type = cursor.getInt(9);
        snapshot.key = cursor.getString(10);
        snapshot.object = cursor.getString(11);
        snapshot.peerChannelToken = cursor.getLong(12);
        // The mute flag is stored as an integer, so any non-zero value reads as true. For example,
        // a stored 2 gives true.
        snapshot.isMute = cursor.getInt(13) != 0;
        snapshot.messageType = cursor.getString(14);
        return snapshot;
    }

    public static ContentValues toContentValues(MessageSnapshot snapshot) {
        // _id is omitted, so an insert leaves it to the database and an update does not change it.
        ContentValues values = new ContentValues();
        values.put("title", snapshot.title);
        values.put("content", snapshot.content);
        values.put("state", snapshot.state);
        values.put("icon", snapshot.icon);
        values.put("icon_background", snapshot.iconBackground);
        values.put("unread_count", snapshot.unreadCount);
        values.put("time", snapshot.time);
        values.put("weight", snapshot.weight);
        values.put("type", snapshot.type);
        values.put("key", snapshot.key);
        values.put("object", snapshot.object);
        values.put("peer_channel_token", snapshot.peerChannelToken);
        // The boolean is written as 1 or 0, which build reads back through its non-zero test.
        values.put("is_mute", snapshot.isMute ? 1 : 0);
        values.put("message_type", snapshot.messageType);
        return values;
    }
}
