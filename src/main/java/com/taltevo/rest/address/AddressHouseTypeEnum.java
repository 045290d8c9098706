/*
 * Maps house type layouts to byte codes and display labels, with lookups in both directions.
 */
package com.taltevo.rest.address;

public enum  AddressHouseTypeEnum {

    /**
     * Sentinel with code -1. fromDesc returns it for unmatched text, while fromCode returns it
     * only for an explicit -1.
     */
    ERRORSTYPE((byte) -1,"无效类型"),
    INDEPENDENT_ROOM((byte) 0,"独立开间"),
    THREE_ROOMS_TWO_HALLS((byte) 1,"三室两厅"),
    THREE_ROOMS_ONE_HALL((byte) 2,"三室一厅"),
    TWO_ROOMS_TWO_HALLS((byte) 3,"两室两厅"),
    TWO_ROOMS_ONE_HALL((byte) 4,"两室一厅"),
    ONE_ROOM_ONE_HALL((byte) 5,"一室一厅"),
    ONE_ROOM_ONE_BATHROOM((byte) 6,"一室一卫");

    public byte code;
    
    public String desc;

    AddressHouseTypeEnum(byte code,String desc) {
        this.code = code;
        this.desc= desc;
    }

    public byte getCode() {
        return code;
    }
    

    public String getDesc() {
		return desc;
	}

	/**
	 * Scans the values in turn; null or an unknown code yields null, so fromCode((byte) 9) returns
	 * null, unlike fromDesc.
	 */
	public static AddressHouseTypeEnum fromCode(Byte code) {
        if (null != code) {
            for (AddressHouseTypeEnum r : AddressHouseTypeEnum.values()) {
                if (r.code == code.byteValue())
                    return r;
            }
        }
        return null;
    }
	
	/**
	 * Needs an exact, case-sensitive match on the label; null, empty or unmatched text gives
	 * ERRORSTYPE, so callers test for that instead of null.
	 */
	public static AddressHouseTypeEnum fromDesc(String desc) {
		if (desc != null && !desc.isEmpty()) {
			for (AddressHouseTypeEnum r : AddressHouseTypeEnum.values()) {

				if (r.desc.equals(desc)) {
					return r;
				}
			}
		}
		return ERRORSTYPE;
	}
    
    
}
