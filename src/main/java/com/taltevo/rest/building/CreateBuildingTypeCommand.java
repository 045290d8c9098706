/*
 * Carries the fields for creating a building type: namespace, community and organization ids, a
 * type name and a type tag. Every field is boxed and starts null, so any can be absent, and
 * toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.building;

import com.taltevo.util.StringHelper;

public class CreateBuildingTypeCommand {

    /**
     * There is no id field, unlike UpdateBuildingTypeCommand.
     */
    public Integer namespaceId;
    public Long communityId;
    public Long organizationId;
    public String typeName;
    /**
     * A byte tag whose codes are not fixed in this class.
     */
    public Byte typeTag;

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
        return StringHelper.toJsonString(this);
    }
}
