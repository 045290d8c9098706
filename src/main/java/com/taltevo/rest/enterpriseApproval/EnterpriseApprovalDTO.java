/*
 * Describes one enterprise approval with an icon URL, a name, an attribute text, its id and an
 * owner given by id and type, all public fields with plain accessors.
 */
package com.taltevo.rest.enterpriseApproval;

/**
 * Data of a enterprise approval.
 */
public class EnterpriseApprovalDTO {
    public String iconUrl;
    public String approvalName;
    /**
     * Free text; its allowed values are not fixed in this class.
     */
    public String approvalAttribute;
    public Long id;
    /**
     * ownerId and ownerType are set independently; nothing here checks that they fit together.
     */
    public Long ownerId;
    public String ownerType;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    public String getApprovalAttribute() {
        return approvalAttribute;
    }

    public void setApprovalAttribute(String approvalAttribute) {
        this.approvalAttribute = approvalAttribute;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
