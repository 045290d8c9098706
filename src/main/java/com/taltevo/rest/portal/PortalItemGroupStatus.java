package com.taltevo.rest.portal;

/**
 * Encodes group status as bytes, with INACTIVE as 0, CONFIRMING as 1 and ACTIVE as 2.
 */
public enum PortalItemGroupStatus {
    INACTIVE((byte)0), CONFIRMING((byte)1),ACTIVE((byte)2);

    private byte code;
    
    private PortalItemGroupStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return code;
    }

    /**
     * Unboxes code only after the null check; 1 returns CONFIRMING, while null or any code above 2
     * returns null.
     */
    public static PortalItemGroupStatus fromCode(Byte code) {
        if(code != null) {
            for(PortalItemGroupStatus m : PortalItemGroupStatus.values()) {
                if(m.code == code.byteValue()) {
                    return m;
                }
            }
        }
        return null;
    }
    
}
