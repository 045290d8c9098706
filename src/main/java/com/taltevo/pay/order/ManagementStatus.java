/*
 * Disabled or enabled state, stored as 0 or 1.
 */
package com.taltevo.pay.order;

public enum ManagementStatus {
	DISABLED(0), ENABLED(1);

    private int code;

    private ManagementStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * A null code or any value other than 0 and 1 gives null.
     */
    public static ManagementStatus fromCode(Integer code) {
        ManagementStatus role = null;
        if (code != null) {
            for (ManagementStatus r : values()) {
                if (r.getCode() == code.intValue()) {
                    return r;
                }
            }
        }
        return role;
    }
}
