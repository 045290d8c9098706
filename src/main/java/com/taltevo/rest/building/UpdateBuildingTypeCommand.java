/*
 * Holds an id together with the same namespace, community, organization, type name and type tag
 * fields as CreateBuildingTypeCommand. All six fields are boxed and null until set, with no
 * validation here, and toString serializes the object to JSON through StringHelper.
 */
package com.taltevo.rest.building;

import com.taltevo.util.StringHelper;

public class UpdateBuildingTypeCommand {

    /**
     * The only field absent from the create command; as a boxed Long it can be null.
     */
    public Long id;
    public Integer namespaceId;
    public Long communityId;
    public Long organizationId;
    public String typeName;
    public Byte typeTag;

    public Long getCommunityId() {
        return communityId;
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

    public String getTypeName() {
        return typeName;
    }

    public Byte getTypeTag() {
        return typeTag;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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
