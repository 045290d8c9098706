/*
 * Assigns three constants the byte codes 1 to 3 and finds one by its code.
 */
package com.taltevo.rest.energy;

public enum MeterCategoryType {

    FIRST((byte) 1), SECOND((byte) 2), THIRD((byte) 3);

    public Byte code;
    private MeterCategoryType(Byte code) {
        this.code = code;
    }

    /**
     * Linear scan over values(); fromCode((byte) 2) yields SECOND, while null or an unknown code
     * such as 0 yields null.
     */
    public static MeterCategoryType fromCode(Byte code) {
        for(MeterCategoryType e : MeterCategoryType.values()) {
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
