/*
 * Groups the error scope, the locale and the numeric codes for activity errors as interface
 * constants.
 */
package com.taltevo.rest.promotion.activity;

public interface ActivityErrorCodes {
    public static final String locale = "zh-CN";
    public static final String SCOPE_ACTIVITY = "activity";
    /**
     * The codes occupy 506 to 515 with no gaps. A new code must not reuse any of them within this
     * scope.
     */
    public static final int NO_EDIT_ACTIVITY = 506;
    public static final int DISCOUNT_RULE_NULL = 507;
    public static final int CONSUMPTION_THRESHOLD_TOO_BIG = 508;
    public static final int DISCOUNT_AMOUNT_TOO_BIG = 509;
    public static final int DISCOUNT_AMOUNT_ERROR = 510;
    public static final int USER_NOT_DEFINED = 511;
    public static final int INVALID_PARAMTER = 512;
    public static final int ACTIVITY_IS_EXIST = 513;
    public static final int ERROR_MULTIPLY_ACTIVITY = 514;
    public static final int ERROR_ACTIVITY_TYPE = 515;
}
