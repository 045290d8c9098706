/*
 * Holds six identifiers (customer, owner, sender, record, user and namespace) for an over-time
 * setting update. Fields start null and have plain getters and setters; nothing here checks them
 * or ties one to another.
 */
package com.taltevo.rest.servicehotline;

public class UpdateOverTimeSettingCommand {

    public Long customerUid;

    public Long ownerId;

    /**
     * senderUid and uid are separate Long fields; this class keeps them independent and never
     * copies one into the other.
     */
    public Long senderUid;

    public Long id;

    public Long uid;

    public Integer namespaceId;

    public Long getCustomerUid() {
        return customerUid;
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

    public Long getSenderUid() {
        return senderUid;
    }

    public Long getUid() {
        return uid;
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

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
