/*
 * Request object for creating a room function within a namespace, organization and community,
 * holding the function's name and byte tag behind getters and setters.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>namespaceId:域空间id</li>
 * <li>organizationId:公司id</li>
 * <li>communityId:园区id</li>
 * <li>functionName:功能名称</li>
 * <li>functionTag:功能标示</li>
 * </ul>
 */
public class CreateAddressRoomFunctionCommand {
    /**
     * All five fields are public and also have accessors, so they can be read or written either
     * way.
     */
    public         Integer  namespaceId;
    public         Long     organizationId;
    public         Long     communityId;
    public         String   functionName;
    /**
     * Boxed Byte, null until set; this class neither maps it to AddressRoomFunctionType nor checks
     * its range.
     */
    public         Byte      functionTag;

    public Long getCommunityId() {
        return communityId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public Byte getFunctionTag() {
        return functionTag;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setFunctionTag(Byte functionTag) {
        this.functionTag = functionTag;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long oragizationId) {
        this.organizationId = oragizationId;
    }
    @Override
    public String toString() {
        // Delegates text output for the whole object to StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
