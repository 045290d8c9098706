/*
 * A flat record of one conversation: a numeric row id, the String conversation id, and the
 * creating, serving and customer users. It also holds three timestamps, status and evaluation
 * bytes with a remark, and the owner and namespace. Every field is public and boxed, so unset
 * values read as null, and the accessors only read and write fields without checks.
 */
package com.taltevo.rest.servicehotline;

import java.sql.Timestamp;

public class ConversationDTO {

    /**
     * The numeric id is distinct from the String conversationId below. Either may be set without
     * the other.
     */
    public Long      id;
    public String    conversationId;
    public Long      createUid;
    public Long      customerServiceId;
    public Long      customerUid;
    /**
     * The createTime, endTime and startTime fields are java.sql.Timestamp values. No ordering
     * between them is enforced here, so endTime may be null while a conversation is open, or may
     * even precede startTime.
     */
    public Timestamp createTime;
    public Timestamp endTime;
    public Timestamp startTime;
    /**
     * A raw byte with no check. If a caller maps it through ConversationsStatus.fromCode, only 0
     * and 2 yield a constant; for example, 1 yields null.
     */
    public Byte      status;
    /**
     * A raw byte with no check. EvaluationStatus.fromCode maps 0 through 3 to constants and
     * returns null for anything else, such as 4.
     */
    public Byte      evaluation;
    public String    evaluationRemark;
    /**
     * The owner is identified by a free-form String type together with the Long ownerId. Neither
     * value is validated.
     */
    public String    ownerType;
    public Long      ownerId;
    public Integer   namespaceId;

    public ConversationDTO() {
    }

    public String getConversationId() {
        return conversationId;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getCreateUid() {
        return createUid;
    }

    public Long getCustomerServiceId() {
        return customerServiceId;
    }

    public Long getCustomerUid() {
        return customerUid;
    }

    public Timestamp getEndTime() {
        return endTime;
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

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreateUid(Long createUid) {
        this.createUid = createUid;
    }

    public void setCustomerServiceId(Long customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public void setCustomerUid(Long customerUid) {
        this.customerUid = customerUid;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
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

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
