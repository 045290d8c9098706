/*
 * Status codes 0 to 3 for a bound rule, where 0 is a reserved value. fromCode maps a stored Byte
 * back to its constant.
 */
package com.taltevo.rest.promotion.member;

/**
 * 绑定的规则的状态
 */
public enum BindingRuleStatus {

    /**
     * 预留
     */
    RESERVED((byte) 0),
    NOTHING((byte) 1),
    /**
     * 取消启用
     */
    CANCEL_ENABLED((byte) 2),
    /**
     * 取消禁用
     */
    CANCEL_DISABLED((byte) 3);

    public Byte code;

    BindingRuleStatus(Byte code) {
        this.code = code;
    }

    /**
     * Byte.equals compares values, so fromCode((byte)3) gives CANCEL_DISABLED, while null or 4
     * gives null.
     */
    public static BindingRuleStatus fromCode(Byte code) {
        if (code != null) {
            for (BindingRuleStatus val: BindingRuleStatus.values()) {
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
