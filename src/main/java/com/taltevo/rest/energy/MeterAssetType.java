/*
 * Assigns four constants the byte codes 1 to 4 and finds one by its code.
 */
package com.taltevo.rest.energy;

public enum MeterAssetType {

    COMMUNITY((byte) 1), BUILDING((byte) 2), APARTMENT((byte) 3), FLOOR((byte) 4);

    public Byte code;
    private MeterAssetType(Byte code) {
        this.code = code;
    }

    /**
     * Linear scan over values(); fromCode((byte) 4) yields FLOOR, while null or an unknown code
     * such as 5 yields null.
     */
    public static MeterAssetType fromCode(Byte code) {
        for(MeterAssetType e : MeterAssetType.values()) {
            if(e.getCode().equals(code)) {
                return e;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

}
