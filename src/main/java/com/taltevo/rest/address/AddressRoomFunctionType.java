/*
 * Maps room function codes to constants that each carry a description, and looks up a constant by
 * its code or by its exact description.
 */
package com.taltevo.rest.address;

public enum AddressRoomFunctionType {
    ERRORSTYPE((byte)-1, "无效类型"),
    OFFICE((byte)0,"办公"),
    HOUSE((byte)1, "住宅"),
    SHOP((byte)2,"商铺"),
    DEPOSITORY((byte)3,"仓库"),
    OTHER((byte)4,"其它")
    ;

    public byte code;
    public String desc;

    AddressRoomFunctionType(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in order; null or an unmatched code returns null, while -1 returns
     * ERRORSTYPE.
     */
    public static AddressRoomFunctionType fromCode(Byte code) {
        if(code != null) {
            for(AddressRoomFunctionType c: AddressRoomFunctionType.values()) {
                if(c.getCode() == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Matches desc exactly and case-sensitively; null, empty or unmatched text returns ERRORSTYPE
     * rather than null, unlike fromCode.
     */
    public static AddressRoomFunctionType fromDesc(String desc) {
        if(desc != null && !desc.isEmpty()) {
            for(AddressRoomFunctionType c: AddressRoomFunctionType.values()) {
                if(c.getDesc().equals(desc)) {
                    return c;
                }
            }
        }
        return ERRORSTYPE;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
