/*
 * Represents a plain text message. Its body is the raw text with no JSON wrapping, and the list
 * row shows that same text.
 */
package com.taltevo.android.message.conversation.data;

import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.sdk.message.core.client.MessageSession;

/**
 * A text written here.
 */
public class LocalTextMessage extends LocalMessage {
    private String text;

    public LocalTextMessage(Conversation conversation, MessageSession session) {
        super(conversation, session);
    }

    public LocalTextMessage setText(String text) {
        this.text = text;
        return this;
    }

    @Override
    protected BodyType getBodyType() {
        return BodyType.TEXT;
    }

    @Override
    protected String getLocalBody() {
        // The text is stored and sent exactly as given, including null when setText was never
        // called.
        return text;
    }

    @Override
    protected void setLocalBody(String body) {
        text = body;
    }

    @Override
    protected String getSnapshotContent() {
        return text;
    }
}
