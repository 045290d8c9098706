/*
 * Lists asset approval states as byte codes 1 to 3, each with a Chinese label: pending approval,
 * under approval and approved.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.contract.statemachine.ContractType;
import com.taltevo.util.StringHelper;

public enum AssetApprovalStatus {

    PENDING_APPROVAL((byte) 1, "待审批"), WAITING_FOR_APPROVAL((byte) 2, "审批中"),
    APPROVE_QUALITIED((byte) 3, "审批通过");
    public byte code;
    /**
     * description holds the Chinese display label for each state.
     */
    public String description;

    private AssetApprovalStatus(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public static ContractType fromStatus(Byte statusCode) {
        if (statusCode != null) {
            for (ContractType status : ContractType.values()) {
                if (status.getCode() == statusCode.byteValue()) {
                    return status;
                }
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Overrides Enum.toString, so string concatenation and logging print StringHelper.toJsonString
     * output instead of the constant name; name() still returns the identifier.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
