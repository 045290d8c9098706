/*
 * Lists the contract lifecycle states, each with a byte code and display text; fromStatus converts
 * a stored byte back to a state, and toString renders through StringHelper's JSON helper.
 */
package com.taltevo.rest.contract.statemachine;

import com.taltevo.util.StringHelper;

/**
 *合同状态
 */
public enum ContractStatus {
    /**
     * Codes are not contiguous: 4 to 6 and 10 are unassigned, so those values, though in range,
     * map to no state.
     */
    INACTIVE((byte) 0, "删除"),
    WAITING_FOR_LAUNCH((byte) 1, "待发起"),
    ACTIVE((byte) 2, "生效中"),
    WAITING_FOR_APPROVAL((byte) 3, "审批中"),
    EXPIRED((byte) 7, "已过期"),
    HISTORY((byte) 8, "历史合同"),
    INVALID((byte) 9, "作废合同"),
    DRAFT((byte) 11, "草稿"),
    WAITING_FOR_RENEW((byte) 12,"待续约"),
    IN_RENEW((byte) 13,""),
    WAITING_FOR_CHANGE((byte) 14,"待变更"),
    IN_CHANGE((byte) 15,""),
    WAITING_FOR_ENTRY((byte) 16, "待入场"),
    IN_ENTRY((byte) 17, "入场中"),
    IN_DENUNCIATION((byte) 18, "退约中"),
    HAD_DENUNCIATION((byte) 19, "已退约"),
    INEFFECTIVE((byte) 20, "未生效");

    public byte code;

    ContractStatus(byte code, String text) {
        this.code = code;
        this.text = text;
    }
    public String text;


    public static ContractStatus fromStatus(Byte status) {
        if(status != null) {
            for(ContractStatus value: ContractStatus.values()) {
                // Numeric comparison after unboxing; for example, 16 returns WAITING_FOR_ENTRY,
                // but 5 matches no constant and the method returns null.
                if(value.getCode() == status)
                    return value;
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
