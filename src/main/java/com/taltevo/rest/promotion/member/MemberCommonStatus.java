/*
 * Common status codes 0 to 3. fromCode turns a stored Byte back into its constant.
 */
package com.taltevo.rest.promotion.member;

/**
 * <p>
 * 会员通用状态
 * </p>
 */
public enum MemberCommonStatus {
    /**
     * 待启用
     */
    INACTIVE((byte) 0),
    /**
     * 已禁用
     */
    DISABLED((byte) 1),
    /**
     *已启用
     */
    ENABLED((byte) 2),
    /**
     * 已删除
     */
    DELETE((byte) 3);

    public Byte code;

    MemberCommonStatus(Byte code) {
        this.code = code;
    }

    /**
     * Value equality via Byte.equals: fromCode((byte)2) returns ENABLED, while null or 4 returns
     * null.
     */
    public static MemberCommonStatus fromCode(Byte code) {
        if (code != null) {
            for (MemberCommonStatus val: MemberCommonStatus.values()) {
                if (val.getCode().equals(code)) {
                    return val;
                }
            }
        }

        return null;
    }

    public Byte getCode() {
        return this.code;
    }
}
