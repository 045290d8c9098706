/*
 * Building status codes: INACTIVE is 0 and ACTIVE is 2, with no 1.
 */
package com.taltevo.rest.building;

/**
 * 0：失效  2：有效
 */
public enum BuildingCommonStatusEnum {

    INACTIVE((byte) 0),
    ACTIVE((byte) 2);

    public byte code;

    BuildingCommonStatusEnum(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Takes a boxed Byte and checks null before unboxing; null or unmatched codes, including 1,
     * return null.
     */
    public static BuildingCommonStatusEnum fromCode(Byte code) {
        if (code != null) {
            for (BuildingCommonStatusEnum status : BuildingCommonStatusEnum.values()) {
                if (code.byteValue() == status.getCode()) {
                    return status;
                }
            }
        }
        return null;
    }
}
