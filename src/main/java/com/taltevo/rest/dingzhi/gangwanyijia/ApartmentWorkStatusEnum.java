/*
 * Maps byte codes 1 through 6 to work-status constants, each carrying a display label; fromCode
 * turns a possibly null Byte back into a constant by scanning values().
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

/**
 *<ul>
 *<li>1：企业</li>
 *<li>2: 个体工商户</li>
 *<li>3: 灵活就业</li>
 *<li>4: 退休</li>
 *<li>5: 机关事业单位</li>
 *<li>6：其它</li>
 *</ul>
 */
public enum ApartmentWorkStatusEnum {
    ENTERPRISE((byte)1, "企业"),
    INDIVIDUAL_BUSINESS((byte)2, "个体工商户"),
    FLEXIBLE_EMPLOYMENT((byte)3, "灵活就业"),
    RETIRED((byte)4, "退休"),
    AGENCIES_AND_INSTITUTIONS((byte)5, "机关事业单位"),
    OTHERS((byte)6, "其它");
    ;

    public byte code;
    public String name;

    private ApartmentWorkStatusEnum(byte code) {
        this.code = code;
    }

    /**
     * Unboxes code for a numeric match, so fromCode((byte)4) returns RETIRED; null or any code
     * outside 1..6 returns null instead of throwing.
     */
    public static ApartmentWorkStatusEnum fromCode(Byte code){
        if(code != null){
            for(ApartmentWorkStatusEnum awse : values()){
                if(code == awse.code){
                    return awse;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }


    ApartmentWorkStatusEnum(byte index, String name) {
        this.code = index;
        this.name = name;
    }
}
