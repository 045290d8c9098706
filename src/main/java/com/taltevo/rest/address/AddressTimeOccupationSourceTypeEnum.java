/*
 * Names the two kinds of source behind an address time occupation, CONTRACT with code 1 and
 * RESERVATION with code 2, and resolves them from a code or a description.
 */
package com.taltevo.rest.address;

public enum AddressTimeOccupationSourceTypeEnum {
    CONTRACT((byte)1, "contract"),
    RESERVATION((byte)2,"reservation")
    ;

    AddressTimeOccupationSourceTypeEnum(Byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    public Byte code;
    public String desc;

    public static AddressTimeOccupationSourceTypeEnum fromCode(Byte code) {
        if(code != null) {
            for(AddressTimeOccupationSourceTypeEnum atoste: AddressTimeOccupationSourceTypeEnum.values()) {
                // Byte.equals compares the wrapped values, so code need not be the same Byte
                // instance as the constant's.
                if(atoste.getCode().equals(code)) {
                    return atoste;
                }
            }
        }
        return null;
    }


    public static AddressTimeOccupationSourceTypeEnum fromDesc(String desc) {
        // Null or empty text returns null before the loop; the match is exact and case-sensitive,
        // so "Contract" finds nothing.
        if(desc == null || desc.isEmpty()) {
            return null;
        }
        for(AddressTimeOccupationSourceTypeEnum atoste: AddressTimeOccupationSourceTypeEnum.values()) {
            if(atoste.desc.equals(desc)) {
                return atoste;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
