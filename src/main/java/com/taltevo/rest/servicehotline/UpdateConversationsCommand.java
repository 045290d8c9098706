/*
 * Collects the values for updating a conversation: identifiers for the record, conversation,
 * customer, owner, namespace and customer-service member, plus an evaluation code with a remark
 * and an open flag. All ten fields are public boxed types with plain accessors. They start null
 * and are never checked here, so a null only means the value was not set, and the consumer decides
 * how to treat it.
 */
package com.taltevo.rest.servicehotline;

public class UpdateConversationsCommand {

    public Long id;

    public Long customerUid;

    public Long ownerId;

    public String ownerType;

    public Integer namespaceId;

    public String conversationId;

    /**
     * Evaluation is a Byte code with no range given in this class, so any value from -128 to 127,
     * or null, is stored as set.
     */
    public Byte evaluation;

    public String evaluationRemark;

    /**
     * Also a Byte with no stated meaning for its values; the setter stores whatever it receives.
     */
    public Byte openFlag;

    public Long customerServiceId;

    public String getConversationId() {
        return conversationId;
    }

    public Long getCustomerServiceId() {
        return customerServiceId;
    }

    public Long getCustomerUid() {
        return customerUid;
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

    public Byte getOpenFlag() {
        return openFlag;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCustomerServiceId(Long customerServiceId) {
        this.customerServiceId = customerServiceId;
    }

    public void setCustomerUid(Long customerUid) {
        this.customerUid = customerUid;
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

    public void setOpenFlag(Byte openFlag) {
        this.openFlag = openFlag;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
