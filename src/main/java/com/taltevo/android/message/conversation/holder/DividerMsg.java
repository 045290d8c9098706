package com.taltevo.android.message.conversation.holder;

/**
 * A line between messages, such as the start of the history; it may mark the message it follows.
 */
public class DividerMsg {
    private final CharSequence text;
    /**
     * backgroundId and textColor stay null until set, so "not set" is told apart from 0.
     */
    private Integer backgroundId;
    private Integer textColor;
    /**
     * Stays 0 until set.
     */
    private long conversationMessageId;
    /**
     * Nothing in this class sets it, so getCreateTime returns null.
     */
    private Long createTime;

    public DividerMsg(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    public Integer getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(Integer backgroundId) {
        this.backgroundId = backgroundId;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public long getConversationMessageId() {
        return conversationMessageId;
    }

    public void setConversationMessageId(long conversationMessageId) {
        this.conversationMessageId = conversationMessageId;
    }

    /**
     * The time of the message the line follows, if any.
     */
    public Long getCreateTime() {
        return createTime;
    }
}
