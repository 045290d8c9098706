/*
 * Plain holder for a session's identifier, a hot-line flag and a hot-line conversation id. The
 * fields are public and also have accessors, so both routes change the same state.
 */
package com.taltevo.android.message.conversation;

public class SessionIdentifier {

    public String identifier;

    public boolean isHotLineServer;
    /**
     * 热线会话id
     */
    public String hotLineConversationId;

    /**
     * The getter shares its name with the boolean field, in the usual is-prefix style for boolean
     * getters.
     */
    public boolean isHotLineServer() {
        return isHotLineServer;
    }

    public void setHotLineServer(boolean hotLineServer) {
        isHotLineServer = hotLineServer;
    }

    public String getHotLineConversationId() {
        return hotLineConversationId;
    }

    public void setHotLineConversationId(String hotLineConversationId) {
        this.hotLineConversationId = hotLineConversationId;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

}
