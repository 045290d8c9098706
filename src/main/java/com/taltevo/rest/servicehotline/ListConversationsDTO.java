/*
 * Represents one row of a conversation list: the conversation's string id and numeric id, customer
 * and agent names, agent ids, start time, rating with remark, the opposite party's name and the
 * last message text.
 */
package com.taltevo.rest.servicehotline;

import java.sql.Timestamp;

public class ListConversationsDTO {
    /**
     * A text identifier, kept separate from the numeric id field; neither is derived from the
     * other here.
     */
    public String conversationId;

    public Long id;
    //客户姓名
    public String nickName;
    //客户上传的头像uri
    public String url;
    //专员名称
    public String realName;
    //客服专员id
    public Long customerServiceId;
    //客服的用户id
    public Long senderUid;
    //对话发起时间
    public Timestamp startTime;
    //0-差评，1-中评，2-好评
    public Byte evaluation;
    //关闭会话时的评价备注
    public String evaluationRemark;
    //服务记录没有对应的信息则写“非本平台客户”
    public String oppositionName;
    //服务类容
    public String lastMessageBody;

    public String getConversationId() {
        return conversationId;
    }

    public Long getCustomerServiceId() {
        return customerServiceId;
    }

    /**
     * Returns the boxed rating code. It can be null when none was set, so compare with equals or
     * unbox only after a null check.
     */
    public Byte getEvaluation() {
        return evaluation;
    }

    public String getEvaluationRemark() {
        return evaluationRemark;
    }

    public Long getId() {
        return id;
    }

    public String getLastMessageBody() {
        return lastMessageBody;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOppositionName() {
        return oppositionName;
    }

    public String getRealName() {
        return realName;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    /**
     * java.sql.Timestamp is mutable and this getter hands back the stored instance, so changing
     * the returned object changes this row.
     */
    public Timestamp getStartTime() {
        return startTime;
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

    public void setLastMessageBody(String lastMessageBody) {
        this.lastMessageBody = lastMessageBody;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Stores the given name as is; no placeholder is substituted here when it is null.
     */
    public void setOppositionName(String oppositionName) {
        this.oppositionName = oppositionName;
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

    public void setUrl(String url) {
        this.url = url;
    }
}
