/*
 * Query holder for a namespace id and a memberType byte; MemberType.fromCode can decode the byte
 * and returns null for unknown codes.
 */
package com.taltevo.rest.promotion.member.memberorganization;

public class FindMemberConfigsCommand {
    public Byte memberType;
    public Integer namespaceId;

    public Byte getMemberType() {
        return memberType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setMemberType(Byte memberType) {
        this.memberType = memberType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
