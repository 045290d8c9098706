/*
 * Query parameters for looking up a user's auth info: user, organization, namespace, a status byte
 * and a member record id. All are boxed types that may be null.
 */
package com.taltevo.rest.community.admin.user_auth;

public class GetUserAuthInfoByFormIdCommand {

    /**
     * Unlike GetUserAuthFormInfoCommand, no field here carries a validation annotation, so any
     * combination passes as given, including all null.
     */
    public Long userId;
    public Long organizationId;
    public Integer namespaceId;
    public Byte status;
    public Long memberRecordId;

    /**
     * Every field starts null after construction.
     */
    public GetUserAuthInfoByFormIdCommand() {
    }

    public Long getMemberRecordId() {
        return memberRecordId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Byte getStatus() {
        return status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setMemberRecordId(Long memberRecordId) {
        this.memberRecordId = memberRecordId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
