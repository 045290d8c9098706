/*
 * Request body for changing the room function of one address: the id field picks the record, the
 * community, organization and namespace ids give its scope, and a Byte tag plus a name carry the
 * new function. Values are stored as given, with no checks; every field is a nullable wrapper
 * type, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

public class UpdateAddressRoomFunctionCommand {

    public Long communityId;

    public Long organizationId;

    public Integer namespaceId;

    /**
     * Set independently of functionName; nothing ties the two together.
     */
    public Byte functionTag;

    public String functionName;

    public Long id;

    public Long getCommunityId() {
        return communityId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public Byte getFunctionTag() {
        return functionTag;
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

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setFunctionTag(Byte functionTag) {
        this.functionTag = functionTag;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
