/*
 * Carries the group id, member id and new nickname for a group member update. Each field is public
 * and also reachable through a getter and setter pair, and both paths touch the same storage.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the update group member request.
 */
public class UpdateGroupMemberCommand {
    public Long groupId;
    public Long memberId;
    public String memberNickName;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }
}
