package com.taltevo.aclink.rest.aclink;

/**
 * Photo sync states stored as signed byte codes from -2 to 2. fromCode maps a received byte back
 * to its constant.
 */
public enum PhotoSyncOperateCode {
    SYNCING((byte)-2),
    RESYNC((byte)-1),
    REPHOTO((byte)0),
    SUCCESS((byte)1),
    WAITING((byte)2);
    
    public Byte code;
    
    private PhotoSyncOperateCode(Byte code) {
        this.code = code;
    }
    
    /**
     * Compares boxed Byte values with equals, so the numeric value decides. fromCode((byte)1)
     * gives SUCCESS, while 3 or a null argument matches nothing and returns null.
     */
    public static PhotoSyncOperateCode fromCode(Byte code) {
        for(PhotoSyncOperateCode c: PhotoSyncOperateCode.values()) {
            if(c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
