/*
 * Four execution outcomes coded 0 to 3: raw, success, exception and error.
 */
package com.taltevo.pay.order;

public enum OrderExecStatus {
	EXEC_RAW(0), EXEC_SUCCESS(1), EXEC_EXCEPTION(2), EXEC_ERROR(3);

    private int code;

    private OrderExecStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Null or a code outside 0 to 3, such as 4, returns null.
     */
    public static OrderExecStatus fromCode(Integer code) {
    	OrderExecStatus role = null;
        if (code != null) {
            for (OrderExecStatus r : values()) {
                if (r.getCode() == code.intValue()) {
                    return r;
                }
            }
        }
        return role;
    }
}
