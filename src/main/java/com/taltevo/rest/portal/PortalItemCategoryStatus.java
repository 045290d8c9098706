package com.taltevo.rest.portal;

/**
 * Encodes category status as bytes, with INACTIVE as 0, CONFIRMING as 1 and ACTIVE as 2.
 */
public enum PortalItemCategoryStatus {
    INACTIVE((byte)0), CONFIRMING((byte)1),ACTIVE((byte)2);

    private byte code;
    
    private PortalItemCategoryStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return code;
    }

    /**
     * Unboxes code only after the null check; 2 returns ACTIVE, while null or an unlisted code
     * such as 3 returns null instead of throwing.
     */
    public static PortalItemCategoryStatus fromCode(Byte code) {
        if(code != null) {
            for(PortalItemCategoryStatus m : PortalItemCategoryStatus.values()) {
                if(m.code == code.byteValue()) {
                    return m;
                }
            }
        }
        return null;
    }
    
}
