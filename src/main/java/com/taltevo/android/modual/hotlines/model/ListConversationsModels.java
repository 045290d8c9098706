package com.taltevo.android.modual.hotlines.model;

import java.sql.Timestamp;

/**
 * Plain mutable holder for one conversation summary, with a getter and a setter for each field and
 * no validation or derived values.
 */
public class ListConversationsModels {
    public String url;
    public String key;
    public String lastMessageBody;
    /**
     * Boxed, so null means no evaluation value, as do the other boxed fields.
     */
    public Byte evaluation;
    public String nickName;
    public Long senderUid;
    public Long id;
    public String conversationId;
    public String realName;
    /**
     * Primitive, so it defaults to 0 rather than null when never set.
     */
    public int unreadCount;
    /**
     * Timestamp is mutable, and setStartTime and getStartTime pass the same reference, so changes
     * made by a caller show through.
     */
    public Timestamp startTime;
    public Long customerServiceId;
    public String evaluationRemark;


    public String getConversationId() {
        return conversationId;
    }

    public Long getCustomerServiceId() {
        return customerServiceId;
    }

    public Byte getEvaluation() {
        return evaluation;
    }

    public String getEvaluationRemark() {
        return evaluationRemark;
    }

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getLastMessageBody() {
        return lastMessageBody;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getUrl() {
        return url;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCustomerServiceId(Long customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public void setEvaluation(Byte evaluation) {
        this.evaluation = evaluation;
    }

    public void setEvaluationRemark(String evaluationRemark) {
        this.evaluationRemark = evaluationRemark;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastMessageBody(String lastMessageBody) {
        this.lastMessageBody = lastMessageBody;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
