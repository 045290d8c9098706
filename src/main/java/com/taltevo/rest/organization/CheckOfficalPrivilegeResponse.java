package com.taltevo.rest.organization;

/**
 * Reply of the check offical privilege request.
 */
public class CheckOfficalPrivilegeResponse {
    /**
     * Compare with OfficialFlag.YES.getCode() using equals; null and other byte values can also
     * occur.
     */
    public Byte officialFlag;

    public Byte getOfficialFlag() {
        return officialFlag;
    }

    public void setOfficialFlag(Byte officialFlag) {
        this.officialFlag = officialFlag;
    }
}
