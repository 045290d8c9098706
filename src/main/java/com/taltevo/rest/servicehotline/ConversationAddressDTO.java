/*
 * A plain holder tying an address id, an organization id and a management office id to a type
 * byte. All four fields are boxed and start out null.
 */
package com.taltevo.rest.servicehotline;

public class ConversationAddressDTO {

    public Long addressId; // 楼栋门牌id
    public Long organizationId; // 企业id
    public Long ownerId;   // 管理处id
    /**
     * A raw Byte rather than an enum, so any byte value or null is accepted. Nothing here limits
     * it to the codes defined in ConversationsType.
     */
    public Byte type;

    public ConversationAddressDTO() {
    }

    public Long getAddressId() {
        return addressId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getType() {
        return type;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
