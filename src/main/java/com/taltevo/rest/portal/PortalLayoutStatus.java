package com.taltevo.rest.portal;

/**
 * Encodes layout status as bytes, with INACTIVE as 0, CONFIRMING as 1 and ACTIVE as 2.
 */
public enum PortalLayoutStatus {
    INACTIVE((byte)0), CONFIRMING((byte)1),ACTIVE((byte)2);

    private byte code;
    
    private PortalLayoutStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return code;
    }

    /**
     * Unboxes code only after the null check; 0 returns INACTIVE, while null or any code above 2
     * returns null.
     */
    public static PortalLayoutStatus fromCode(Byte code) {
        if(code != null) {
            for(PortalLayoutStatus m : PortalLayoutStatus.values()) {
                if(m.code == code.byteValue()) {
                    return m;
                }
            }
        }
        return null;
    }
}
