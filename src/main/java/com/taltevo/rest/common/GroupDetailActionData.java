/*
 * Identifies a group and its inviter by id, with a private flag and a scan-to-join url string. All
 * four fields are public, mirrored by accessors and unchecked.
 */
package com.taltevo.rest.common;

/**
 * Group detail action data.
 */
public class GroupDetailActionData {
    public Long groupId;
    public Long inviterId;
    /**
     * A raw byte code with no enum attached here, so any byte value, or null, is accepted.
     */
    public Byte privateFlag;
    public String scanJoinUrl;

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getInviterId() {
        return inviterId;
    }

    public void setInviterId(Long inviterId) {
        this.inviterId = inviterId;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public String getScanJoinUrl() {
        return scanJoinUrl;
    }

    public void setScanJoinUrl(String scanJoinUrl) {
        this.scanJoinUrl = scanJoinUrl;
    }
}
