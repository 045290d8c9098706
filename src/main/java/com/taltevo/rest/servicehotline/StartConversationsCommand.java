/*
 * Holds the request for opening a conversation between a customer and a customer-service member,
 * along with the organisation, namespace and address that scope it. Every field is a nullable
 * boxed value exposed both publicly and through a getter and setter. There are no defaults and no
 * validation, so any check on required values must happen wherever the command is consumed.
 */
package com.taltevo.rest.servicehotline;

/**
 * No constructor is declared, so Java's implicit no-argument one leaves all ten fields null.
 */
public class StartConversationsCommand {

    /**
     * 会话ID
     */
    public String conversationId;

    /**
     * 请求方ID
     */
    public Long customerUid;

    /**
     * 客服ID
     */
    public Long customerServiceId;

    /**
     * 地址ID
     */
    public Long addressId;

    /**
     * ownerId  就是 orgId
     */
    public Long ownerId;

    /**
     * ownerType
     */
    public String ownerType;

    /**
     * 域空间
     */
    public Integer namespaceId;

    /**
     * 对应service表的主键id
     */
    public Long id;

    /**
     * 公司id
     */
    public Long organizationId;

    /**
     * 区分使用。1:客戶端上报，2：小区端上报
     */
    public Byte type;

    public Long getAddressId() {
        return addressId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public Long getCustomerServiceId() {
        return customerServiceId;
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

    public String getOwnerType() {
        return ownerType;
    }

    /**
     * Returns the Byte as stored; only the codes 1 and 2 are described, and this class rejects no
     * other value, null included.
     */
    public Byte getType() {
        return type;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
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

    public void setType(Byte type) {
        this.type = type;
    }
}
