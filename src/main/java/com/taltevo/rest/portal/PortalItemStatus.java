package com.taltevo.rest.portal;

/**
 * Encodes item status as bytes 0 through 3, with DISABLE as 3.
 */
public enum PortalItemStatus {
    INACTIVE((byte)0), CONFIRMING((byte)1),ACTIVE((byte)2), DISABLE((byte)3);

    private byte code;
    
    private PortalItemStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return code;
    }

    /**
     * Unboxes code only after the null check; 3 returns DISABLE, while null or an unlisted code
     * such as 4 returns null.
     */
    public static PortalItemStatus fromCode(Byte code) {
        if(code != null) {
            for(PortalItemStatus m : PortalItemStatus.values()) {
                if(m.code == code.byteValue()) {
                    return m;
                }
            }
        }
        return null;
    }
    
}
