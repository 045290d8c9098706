/*
 * Encodes the five approval states as bytes 0 to 4 with descriptions; fromStatus maps a stored
 * Byte back to a constant, and toString goes through StringHelper's JSON helper.
 */
package com.taltevo.rest.contract.statemachine;

import com.taltevo.util.StringHelper;

/**
 * 合同审批状态
 */
public enum ContractApprovalStatus {
    INACTIVE((byte) 0, "无审批"),
    PENDING_APPROVAL((byte) 1, "待审批"),
    WAITING_FOR_APPROVAL((byte) 2, "审批中"),
    APPROVE_QUALITIED((byte) 3, "审批通过"),
    APPROVE_NOT_QUALITIED((byte) 4, "审批不通过");

    /**
     * Values run 0 through 4 with no gaps; a new state needs a code unused by the others, or
     * fromStatus returns the first match.
     */
    public byte code;

    public String description;

    ContractApprovalStatus(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public static ContractApprovalStatus fromStatus(Byte status) {
        if(status != null) {
            for(ContractApprovalStatus value: ContractApprovalStatus.values()) {
                // The Byte is unboxed and compared numerically, so a Byte of 3 returns
                // APPROVE_QUALITIED, while 5 or a negative value ends the loop and returns null.
                if(value.getCode() == status)
                    return value;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
