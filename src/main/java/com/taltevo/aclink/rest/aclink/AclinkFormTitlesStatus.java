package com.taltevo.aclink.rest.aclink;

/**
 * A form title whose value must be filled in (status 1).
 */
public enum AclinkFormTitlesStatus {

    /**
     * Only status 1 is defined; other codes have no constant.
     */
    NECESSARY((byte) 1);

    public byte code;

    private AclinkFormTitlesStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
}
