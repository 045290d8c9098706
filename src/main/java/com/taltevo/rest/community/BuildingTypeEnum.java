/*
 * Building types, each pairing a byte code with a Chinese description, with lookups by either key.
 */
package com.taltevo.rest.community;

public enum BuildingTypeEnum {
	ERRORSTYPE((byte)-1,"无效类型"), OFFICEBUILDING((byte)0,"写字楼"), COMPLEX((byte)1,"综合体"), BUSINESS((byte)2,"商业"), HOUSE((byte)3,"住宅"), OTHER((byte)4,"其他");

    public byte code;
    public String desc;

    BuildingTypeEnum(byte code,String desc) {
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return this.code;
    }
    
    public String getDesc() {
    	return this.desc;
    }

    /**
     * Linear scan over the constants. A null or unknown code returns null, while -1 resolves to
     * ERRORSTYPE.
     */
    public static BuildingTypeEnum fromCode(Byte code) {
    	BuildingTypeEnum result = null;
    	if(code != null) {
	        for (BuildingTypeEnum type : BuildingTypeEnum.values()) {
	            if (type.getCode() == code) {
	                return type;
	            }
	        }
    	}
    	
        return result;
    }

	/**
	 * Unlike fromCode, this never returns null: a null, empty or unmatched description falls back
	 * to ERRORSTYPE. Matching uses equals, so it is exact and case-sensitive.
	 */
	public static BuildingTypeEnum fromDesc(String desc) {
		if(desc!=null && !desc.isEmpty())
	        for (BuildingTypeEnum type : BuildingTypeEnum.values()) {
	            if (type.getDesc().equals(desc)) {
	                return type;
	            }
	        }
		return BuildingTypeEnum.ERRORSTYPE;
	}
}
