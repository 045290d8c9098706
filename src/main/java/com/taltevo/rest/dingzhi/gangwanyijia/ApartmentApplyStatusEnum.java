/*
 * Maps each application status to a byte code and a display name. Codes 0 to 10 cover the review
 * and allocation stages, 100 to 102 the submission states, and -1 to -3 failed, cancelled or
 * duplicate applications. fromCode turns a stored code back into its constant.
 */
package com.taltevo.rest.dingzhi.gangwanyijia;

public enum ApartmentApplyStatusEnum {
    RETURN_AMENDMENT((byte) 0, "退回修改"),
    PENDING_TRIAL((byte) 1, "待初审"),
    PENDING_REVIEW((byte) 2, "待复审"),
    PENDING_VERIFY((byte) 3, "待复核"),
    AREA_ANNOUNCE((byte) 4, "区公示中"),
    PENDING_FINAL_TRIAL((byte) 5, "待终审"),
    CITY_ANNOUNCE((byte) 6, "市公示中"),
    PENDING_HANDLE((byte) 7, "待办结"),
    AUDIT_PASS((byte) 8, "审核通过"),
    WAITING((byte) 9, "轮候中"),
    ALLOCATED_RENT((byte) 10, "已配租"),

    NO_APPLY((byte) 100, "未申请"),
    CONFIRMING((byte) 101, "提交确认中"),
    SUBMIT_ERROR((byte) 102, "提交异常"),

    AUDIT_FAILED((byte) -1, "审核不通过"),
    CANCELLED((byte) -2, "用户已取消"),
    REPEATED((byte) -3, "用户重复提交（自动取消申请）");

    // 用于枚举和数据库中的 code 相互转换
    public byte code;

    // 用于与第三方的申请状态相互对应
    public byte thirdCode;

    public String name;

    ApartmentApplyStatusEnum(byte code, String name) {
        this.code = code;
        // With the two-argument constructor the third-party code equals the local code; every
        // constant listed uses that form.
        this.thirdCode = code;
        this.name = name;
    }

    ApartmentApplyStatusEnum(byte code, byte thirdCode, String name) {
        this.code = code;
        this.thirdCode = thirdCode;
        this.name = name;
    }

    /**
     * Scans values() and returns the first constant whose code matches. Null input or an unmatched
     * code, such as 11, yields null.
     */
    public static ApartmentApplyStatusEnum fromCode(Byte code) {
        if (code != null) {
            for (ApartmentApplyStatusEnum aase : ApartmentApplyStatusEnum.values()) {
                if (code.byteValue() == aase.getCode()) {
                    return aase;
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

    public byte getThirdCode() {
        return thirdCode;
    }
}
