/*
 * Maps a popup advertisement switch to the byte codes 0 for CLOSE and 1 for OPEN.
 */
package com.taltevo.rest.dingzhi.inno;

public enum InnoPopupAdvertisementSwitchEnum {
    CLOSE((byte)0), OPEN((byte)1);

    public byte code;

    private InnoPopupAdvertisementSwitchEnum(byte code) {
        this.code = code;
    }

    /**
     * Scans values(). Null, or a byte with no matching constant such as 2, yields null, so callers
     * must check the result.
     */
    public static InnoPopupAdvertisementSwitchEnum fromCode(Byte code) {
        if(code != null){
            for(InnoPopupAdvertisementSwitchEnum r : InnoPopupAdvertisementSwitchEnum.values()){
                if(code.byteValue() == r.code){
                    return r;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

}
