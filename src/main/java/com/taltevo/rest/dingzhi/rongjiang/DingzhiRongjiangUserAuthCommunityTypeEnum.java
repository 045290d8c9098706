/*
 * Pairs each local Byte code with a third-party code string.
 */
package com.taltevo.rest.dingzhi.rongjiang;

public enum DingzhiRongjiangUserAuthCommunityTypeEnum {
    ZUOLIN_YUANQU((byte)0,"3"),
    SHE_QU((byte)1,"4"),
    XIAO_YUAN((byte)2,"5"),
    JIAO_TONG((byte)3,"6"),
    YUAN_LIN((byte)4,"7"),
    CHENG_GUAN((byte)5,"8"),
    GONG_DI((byte)6,"10"),
    /**
     * Third codes do not follow code order: PMG is 7 with "9", while GONG_DI is 6 with "10".
     */
    PMG((byte)7, "9")
    ;
    public Byte code;
    public String thirdCode;

    private DingzhiRongjiangUserAuthCommunityTypeEnum(Byte code, String thirdCode) {
        this.code = code;
        this.thirdCode = thirdCode;
    }

    /**
     * Matches exactly via equals: "9" gives PMG, while null or an unknown string gives null.
     */
    public static DingzhiRongjiangUserAuthCommunityTypeEnum fromThirdCode(String thirdCode) {
        for(DingzhiRongjiangUserAuthCommunityTypeEnum r : DingzhiRongjiangUserAuthCommunityTypeEnum.values()) {
            if(r.thirdCode.equals(thirdCode)) {
                return r;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
