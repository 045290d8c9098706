/*
 * A request naming one conversation by its String id. With no explicit constructor, the default
 * one leaves the id null.
 */
package com.taltevo.rest.servicehotline;

/**
 * <ul>
 * <li>conversationId: 会话id</li>
 * </ul>
 */
public class GetConversationInfoCommand {

    public String conversationId;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
}
