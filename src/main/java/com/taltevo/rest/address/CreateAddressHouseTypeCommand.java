/*
 * Request object for creating a house type, scoped by namespace, organization and community and
 * carrying the type's name and tag; it has only accessors and a toString through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>namespaceId:域空间id</li>
 * <li>organizationId:公司id</li>
 * <li>communityId:园区id</li>
 * <li>typeName:房源性质名称</li>
 * <li>typeTag:房源性质标示 </li>
 * </ul>
 */
public class CreateAddressHouseTypeCommand {
    /**
     * All fields are boxed types, so each may be null and callers must check before unboxing.
     */
    public  Integer  namespaceId;
    public  Long     organizationId;
    public  Long     communityId;
    public  String   typeName;
    /**
     * Byte tag; this class does not check which values it accepts.
     */
    public  Byte     typeTag;

    public Long getCommunityId() {
        return communityId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getTypeName() {
        return typeName;
    }

    public Byte getTypeTag() {
        return typeTag;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeTag(Byte typeTag) {
        this.typeTag = typeTag;
    }
    @Override
    public String toString() {
        // Passes the whole command to StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
