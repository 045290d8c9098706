/*
 * A mutable request object holding five Long identifiers, a String conversation id and an Integer
 * namespace. Every field is public and boxed, so any value not supplied stays null, and callers
 * must check before unboxing.
 */
package com.taltevo.rest.servicehotline;

/**
 * <ul>
 * <li>id: 楼栋表id</li>
 * <li>addressId: 客服指定楼栋信息ids</li>
 * <li>organizationId: 企业id</li>
 * <li>customerUid：客服id</li>
 * <li>ownerId: 管理处id</li>
 * <li>conversationId: 会话id</li>
 * <li>namespaceId: namespaceId</li>
 * </ul>
 */
public class AssignationCustomerServiceCommand {

    public Long    id;
    /**
     * A single Long, so one command carries exactly one address id, even though the Javadoc speaks
     * of ids.
     */
    public Long    addressId;
    public Long    organizationId;
    public Long    customerUid;
    public Long    ownerId;
    /**
     * The conversation is keyed by a String, unlike the numeric ids above it.
     */
    public String  conversationId;
    /**
     * An Integer rather than a Long, matching namespaceId in the other servicehotline classes
     * shown.
     */
    public Integer namespaceId;

    /**
     * Leaves every field null. Setters may be called in any order and accept null.
     */
    public AssignationCustomerServiceCommand() {
    }

    public Long getAddressId() {
        return addressId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public Long getCustomerUid() {
        return customerUid;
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

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCustomerUid(Long customerUid) {
        this.customerUid = customerUid;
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
}
