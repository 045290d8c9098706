/*
 * Maps two asset approval kinds to lowercase string codes, invoice_apply and deposit_apply.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetApprovalType {

    INVOICE_APPLY("invoice_apply"),
    DEPOSIT_APPLY("deposit_apply");

    public String code;

    private AssetApprovalType(String code) {
        this.code = code;
    }

    /**
     * Calls equals on each constant's code, so a null argument simply returns null and matching is
     * case-sensitive.
     */
    public static AssetApprovalType fromCode(String code) {
        for (AssetApprovalType status : AssetApprovalType.values()) {
            if (status.getCode().equals(code)) {
                return status;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
