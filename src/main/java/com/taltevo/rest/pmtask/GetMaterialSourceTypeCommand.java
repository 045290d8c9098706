package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Request of the get material source type call: where the goods of the owner's repair tasks come from.
 */
public class GetMaterialSourceTypeCommand {
    /**
     * Owner type, owner id and namespace match the fields of GetOrderDetailsCommand; all three are
     * strings or boxed types and may be null.
     */
    public String ownerType;
    public Long ownerId;
    public Integer namespaceId;

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
