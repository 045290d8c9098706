/*
 * Maps byte codes 1 through 8 to education-level constants with labels, and fromCode resolves a
 * possibly null Byte to one of them.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

/**
 * <ul>
 *     <li>1：小学</li>
 *     <li>2: 初中</li>
 *     <li>3: 高中</li>
 *     <li>4: 中专</li>
 *     <li>5: 大专</li>
 *     <li>6: 本科</li>
 *     <li>7: 研究生</li>
 *     <li>8: 博士</li>
 * </ul>
 */
public enum GangwanyijiaEducationalLevelEnum {
    PRIMARY_SCHOOL((byte)1, "小学"),
    JUNIOR_MIDDLE_SCHOOL((byte)2, "初中"),
    HIGH_SCHOOL((byte)3, "高中"),
    POLYTECHNIC_SCHOOL((byte)4, "中专"),
    COLLEGE((byte)5, "大专"),
    UNDERGRADUATE((byte)6, "本科"),
    MASTER((byte)7, "研究生"),
    DOCTOR((byte)8, "博士"),
    ;

    public byte code;
    public String name;

    private GangwanyijiaEducationalLevelEnum(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans all eight constants in order, comparing the unboxed value: fromCode((byte)7) returns
     * MASTER, while null, 0 or 9 returns null, so callers must null-check the result.
     */
    public static GangwanyijiaEducationalLevelEnum fromCode(Byte code){
        if(code != null){
            for(GangwanyijiaEducationalLevelEnum gele : values()){
                if(code == gele.code){
                    return gele;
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
}
