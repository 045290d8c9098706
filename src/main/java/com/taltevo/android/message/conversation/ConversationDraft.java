package com.taltevo.android.message.conversation;

/**
 * The unsent text of a conversation's input and when it was last changed.
 */
public class ConversationDraft {
    private String text;
    private long time;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
