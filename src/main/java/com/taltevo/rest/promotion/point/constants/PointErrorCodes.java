/*
 * Error codes 501 to 509 for the point bank module, each with a Chinese message. fromCode turns a
 * numeric code back into its constant.
 */
package com.taltevo.rest.promotion.point.constants;

public enum PointErrorCodes {
    POINT_BANK_NOT_EXIST(501, "积分银行不存在"),
    POINT_POOL_NOT_EXIST(502, "积分池不存在"),
    POINT_BANK_NOT_SUPPORT_BOOKKEEPING(503, "积分银行不支持记账"),
    BILL_ORDER_CREATION_FAILED(504, "订单创建失败"),
    SMS_CODE_ERROR(505, "验证码错误"),
    DESTROY_AMOUNT_ERROR(506, "核销金额大于记账金额"),
    POINT_POOL_EXIST(507, "积分池已存在"),
    ERROR_POINT_TUTORIAL_NOT_EXIST_CODE(508,"积分指南不存在"),
    /**
     * The semicolon stands on its own line so a new constant can be appended after this one
     * without editing it.
     */
    ERROR_UPDATE_COMMAND(509,"参数错误")
    ;

    public Integer code;
    public String message;

    PointErrorCodes(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Returns null for a null or unlisted code, such as 500, so callers must check the result.
     */
    public static PointErrorCodes fromCode(Integer code) {
        if (code != null) {
            for (PointErrorCodes values : values()) {
                // Uses equals, not ==, because Integer caching covers only -128 to 127, so two
                // boxed 501 values can be different objects.
                if (values.getCode().equals(code)) {
                    return values;
                }
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
