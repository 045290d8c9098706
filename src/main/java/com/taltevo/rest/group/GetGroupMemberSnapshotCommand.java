/*
 * Names one member of one group by group id and member id; GetGroupMemberSnapshotRestResponse
 * carries a GroupMemberDTO in reply.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the get group member snapshot request.
 */
public class GetGroupMemberSnapshotCommand {
    public Long groupId;
    public Long memberId;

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
}
