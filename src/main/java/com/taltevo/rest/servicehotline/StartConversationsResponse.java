/*
 * Carries the result of opening a conversation: its id, a record key, a first-time flag, the
 * assigned person's uid and an optional welcome text. All five fields are public, start null, and
 * have plain accessors.
 */
package com.taltevo.rest.servicehotline;

public class StartConversationsResponse {

    /**
     * 会话ID（每次开启会话的id都不一样）
     */
    public String conversationId;

    /**
     * 主键id
     */
    public Long id;

    /**
     * 是否是首次建立会话。 1-首次
     */
    public Byte isExist;

    /**
     * 被分配人的Uid
     */
    public Long uid;

    /**
     * 欢迎语（不为空时显示）
     */
    public String welceomeMessage;

    public String getConversationId() {
        return conversationId;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the Byte as stored; the field's comment gives 1 as first-time, and no other value is
     * defined in this class.
     */
    public Byte getIsExist() {
        return isExist;
    }

    public Long getUid() {
        return uid;
    }

    /**
     * Returns the text exactly as set, so a null or empty string reaches the caller unchanged.
     */
    public String getWelceomeMessage() {
        return welceomeMessage;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsExist(Byte isExist) {
        this.isExist = isExist;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setWelceomeMessage(String welceomeMessage) {
        this.welceomeMessage = welceomeMessage;
    }
}
