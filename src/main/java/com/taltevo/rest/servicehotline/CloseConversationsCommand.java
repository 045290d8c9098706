/*
 * A request holding only the String id of one conversation. The no-argument constructor leaves
 * that id null.
 */
package com.taltevo.rest.servicehotline;

/**
 * conversationId 会话id
 */
public class CloseConversationsCommand {

    public String conversationId;

    public CloseConversationsCommand() {
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
}
