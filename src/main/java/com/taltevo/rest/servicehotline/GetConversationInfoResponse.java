/*
 * The response body for a single conversation lookup. It has every field of ConversationDTO plus
 * organizationId, addressId, closeStatus and type, so it also covers every field of
 * ConversationAddressDTO. All fields are public, boxed and null until set, and the accessors
 * neither copy nor check values.
 */
package com.taltevo.rest.servicehotline;

import java.sql.Timestamp;

public class GetConversationInfoResponse {

    /**
     * The numeric row id is independent of the String conversationId on the next line.
     */
    public Long      id;
    public String    conversationId;
    public Long      createUid;
    public Long      customerServiceId;
    public Long      customerUid;
    public Timestamp createTime;
    /**
     * The endTime and startTime values are not ordered or checked against createTime, and either
     * may be null.
     */
    public Timestamp endTime;
    public Timestamp startTime;
    /**
     * A raw byte. If mapped through ConversationsStatus.fromCode, 0 and 2 give constants and
     * anything else gives null.
     */
    public Byte      status;
    /**
     * A raw byte. EvaluationStatus.fromCode accepts 0 through 3; for example, 3 maps to
     * NOT_SATISFACTION and 7 maps to null.
     */
    public Byte      evaluation;
    public String    evaluationRemark;
    public String    ownerType;
    public Long      ownerId;
    public Integer   namespaceId;
    /**
     * The organization and address ids are stored flat here rather than as a nested
     * ConversationAddressDTO.
     */
    public Long      organizationId;
    public Long      addressId;
    /**
     * Set separately from status, so the two fields can disagree.
     * ConversationsCloseStatus.fromCode maps 0 and 1 to constants and returns null for any other
     * byte.
     */
    public Byte      closeStatus;
    /**
     * A raw byte. ConversationsType.fromCode gives COMMUNITY for 0, FAMILY for 1 and null
     * otherwise.
     */
    public Byte      type;

    /**
     * Leaves all eighteen fields null. The setters may be called in any order.
     */
    public GetConversationInfoResponse() {
    }

    public Long getAddressId() {
        return addressId;
    }

    public Byte getCloseStatus() {
        return closeStatus;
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

    public Long getOrganizationId() {
        return organizationId;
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

    public Byte getType() {
        return type;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setCloseStatus(Byte closeStatus) {
        this.closeStatus = closeStatus;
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

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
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

    public void setType(Byte type) {
        this.type = type;
    }
}
