/*
 * Maps stored byte codes 1 to 13 to political-status labels, in the same order as the
 * POLITICS_STATUS option list in GangwanyijiaFormFieldEnum.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum GangwanyijiaPoliticCountenanceTypeEnum {

    /**
     * A label's code is its zero-based position in that option list plus one; for example, "共青团员"
     * is at position 3, so its code is 4.
     */
    MASSES((byte) 1, "群众"),
    PARTY_MEMBER((byte) 2, "中共党员"),
    PROBATIONARY_PARTY_MEMBER((byte) 3, "中共预备党员"),
    LEAGUE_MEMBER((byte) 4, "共青团员"),
    KUOMINTANG_MEMBERS((byte) 5, "民革党员"),
    ALLIANCE_MEMBERS((byte) 6, "民盟盟员"),
    CONSTRUCTION_MEMBERS((byte) 7, "民建会员"),
    PROMOTING_MEMBERS((byte) 8, "民进会员"),
    RURAL_LABOR_MEMBERS((byte) 9, "农工党党员"),
    ZHIGONGDANG_MEMBERS((byte) 10, "致公党党员"),
    JIUSAN_SOCIETY_MEMBERS((byte) 11, "九三学社社员"),
    TAIWAN_MEMBERS((byte) 12, "台盟盟员"),
    NON_PARTISANS((byte) 13, "无党派人士");

    public byte code;
    public String value;

    GangwanyijiaPoliticCountenanceTypeEnum(byte code, String value){
        this.code = code;
        this.value = value;
    }

    /**
     * Compares the unboxed byte against each constant in declaration order and returns the first
     * match, or null for a null code or any code outside 1 to 13.
     */
    public static GangwanyijiaPoliticCountenanceTypeEnum fromCode(Byte code) {
        if (code != null) {
            for (GangwanyijiaPoliticCountenanceTypeEnum enumObject : GangwanyijiaPoliticCountenanceTypeEnum.values()) {
                if (code.byteValue() == enumObject.getCode()) {
                    return enumObject;
                }
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
