/*
 * Returns four Byte flags for group settings. Each is null until set and passes through its getter
 * and setter unchanged.
 */
package com.taltevo.rest.group;

/**
 * Reply of the group parameters request.
 */
public class GroupParametersResponse {
    /**
     * The flags are plain Byte codes; this class defines no values for them and does no range
     * checks.
     */
    public Byte createFlag;
    public Byte memberPostFlag;
    public Byte adminBroadcastFlag;
    public Byte verifyFlag;

    public Byte getCreateFlag() {
        return createFlag;
    }

    public void setCreateFlag(Byte createFlag) {
        this.createFlag = createFlag;
    }

    public Byte getMemberPostFlag() {
        return memberPostFlag;
    }

    public void setMemberPostFlag(Byte memberPostFlag) {
        this.memberPostFlag = memberPostFlag;
    }

    public Byte getAdminBroadcastFlag() {
        return adminBroadcastFlag;
    }

    public void setAdminBroadcastFlag(Byte adminBroadcastFlag) {
        this.adminBroadcastFlag = adminBroadcastFlag;
    }

    public Byte getVerifyFlag() {
        return verifyFlag;
    }

    public void setVerifyFlag(Byte verifyFlag) {
        this.verifyFlag = verifyFlag;
    }
}
