/*
 * Collects integer error codes for coupon handling, covering group-object input, phone numbers,
 * expiry data and deleting coupons, plus a scope name string and a locale string. Constants in an
 * interface are implicitly public, static and final, so callers read them directly without an
 * instance. The codes are distinct but not contiguous.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

public interface CouponErrorCodes {

    /** 群体对象输入错误 */
    public final static int TEMPLATE_ERROR = 1033;
    public final static int MORE_THAN_200 = 1034;

    /** 电话号码错误 */
    public final static int PHONE_NUMBER_ERROR = 1035;

    /** 群体对象信息为空 */
    public final static int GROUP_OBJ_EMPTY_ERROR = 1104;

    /** 有效期信息为空 */
    public final static int EXPIRY_DATA_EMPTY_ERROR = 1114;

    /** 非法删除 */
    public final static int ONLINE_DELETE_ERROR = 1122;

    /** 已领取不可删除 */
    public final static int ALREADY_OBTAINS_ERROR = 1123;

    /** 数据丢失 */
    public final static int DATA_LOST_ERROR = 1124;

    /** 只能删除未领取的优惠券 */
    public final static int OBTAINS_VALID_DELETE_ERROR = 1125;

    /** 只能设置未过期的优惠券 */
    public final static int GROUP_OBJ_EXPIRY_ERROR = 1126;

    /** 只能设置已过期的优惠券 */
    public final static int GROUP_OBJ_NOT_EXPIRY_ERROR = 1127;

    /** 优惠券 */
    public final static String SCOPE_COUPON = "coupon";

    /**国际化常量*/
    public final static String locale = "zh-CN";
}
