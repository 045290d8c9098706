/*
 * Request body for changing the house type of one address, keyed by the id field and scoped by
 * community, organization and namespace ids; the class Javadoc lists what each field holds. It
 * only stores values: there is no validation, every field is a nullable wrapper, and toString
 * passes the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * <p>地址户型类型。</p>
 * <ul>
 *     <li>communityId: 园区/小区Id</li>
 *     <li>namespaceId: 域空间Id</li>
 *     <li>organizationId: 组织Id</li>
 *     <li>id: 地址主键Id</li>
 *     <li>typeTag: 户型标记</li>
 *     <li>typeName: 户型名称</li>
 * </ul>
 */
public class UpdateAddressHouseTypeCommand {

    public Long communityId;

    public Long organizationId;

    public Integer namespaceId;

    public String typeName;

    public Long id;

    /**
     * This Byte tag is set separately from typeName, so nothing here keeps the two consistent.
     */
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
