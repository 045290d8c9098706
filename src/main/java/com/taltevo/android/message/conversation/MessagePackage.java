package com.taltevo.android.message.conversation;

import com.taltevo.android.message.conversation.holder.MessageHolderType;

/**
 * A row of a conversation: what it shows (a message, a divider, a time) and the holder type that
 * renders it.
 */
public class MessagePackage {
    private MessageHolderType type;
    /**
     * The holder's input: a GeneralMsg for a message row, or the send time in milliseconds (a
     * Long) for a time row.
     */
    private Object data;

    public MessageHolderType getType() {
        return type;
    }

    public void setType(MessageHolderType type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
