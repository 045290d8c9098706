/*
 * Defines the merchant error scope name and its integer error codes as interface constants, which
 * Java makes implicitly public, static and final, so callers read them without any instance. Codes
 * 10001 to 10023 run without gaps, and 11000 and 11001 stand apart; every value appears only once
 * in this interface, so SCOPE together with a code picks out a single entry.
 */
package com.taltevo.rest.promotion.merchant;

/**
 * Error codes of the merchant scope.
 */
public interface MerchantErrorCode {
    /**
     * SCOPE is a compile-time constant, so classes that use it copy the string in at compile time
     * and must be recompiled if it changes; the int codes below behave the same way.
     */
    String SCOPE = "merchant";
    /**
     * namespaceId不能为空
     */
    int ERROR_NAMESPACE_ID_EMPTY = 10001;

    /**
     * <p>根据uid去支付创建用户失败</p>
     */
    int ERROR_CREATE_PERSONAL_PAYMENT_USER = 10002;

    /**
     * <p>商户账号类型不存在</p>
     */
    int ERROR_INVALID_MERCHANT_PAYEE_TYPE = 10003;
    /**
     * <p>
     *     缺损的商户业务代号
     * </p>
     */
    int MERCHANT_BUSINESSUNITTYPE_IS_NULL = 10004;
    /**
     * 没有BusinessUnit对象
     */
    int MERCHANT_BUSINESSUNIT_NOT_FOUND = 10005;
    /**
     * 没有merchants对象
     */
    int MERCHANT_MERCHANTS_NOT_FOUND = 10006;

    /**
     * 缺损merchant_payees对象
     */
    int PAYMENT_PAYEE_NOT_FOUND = 10007;
    /**
     * 缺损bizUserId
     */
    int PAYMENT_BIZ_USER_ID_IS_NULL = 10008;
    /**
     * Merchant_payers list 缺损
     */
    int PAYMENT_LIST_NOT_FOUND = 10009;
    /**
     * 缺损payeeUserId
     */
    int MERCHANT_PAYEE_USER_ID_IS_NULL    = 10010;
    /**
     * 没有merchantId
     */
    int MERCHANT_ID_IS_NULL    = 10011;
    /**
     * 没有namespaceId
     */
    int NAMESPACEID_IS_NULL    = 10012;
    /**
     * 商家名字信息不能为空
     */
    int ERROR_MERCHANT_NAME_EMPTY    = 10013;
    /**
     * 商户类型不能为空
     */
    int ERROR_MERCHANT_TYPE_EMPTY    = 10014;
    /**
     * 商户关联支付用户为空
     */
    int ERROR_CREATE_MERCHANT_PAYER_NULL    = 10015;
    /**
     * 商户审核信息为空
     */
    int ERROR_MERCHANTAUDIT_NULL    = 10016;
    /**
     * 绑定银行卡失败
     */
    int ERROR_BINDBANKCARD_FAILED    = 10017;
    /**
     * 实名认证失败
     */
    int FILED_REALNAMEVERIFICATION  = 10018;
    /**
     * 发送验证码失败
     */
    int FILED_SEND_VERIFICATION_CODE  = 10019;
    /**
     * 绑定手机号失败
     */
    int FILED_BAND_PHONE  = 10020;
    /**
     * 商户填写信息失败
     */
    int FILED_SET_BUSINESSINFO  = 10021;
    /**
     * 非平台商户
     */
    int ERROR_MERCHANT_ISNOT_PLATFORM = 10022;
    /**
     * 平台商户已经存在
     */
    int PLATFORM_MERCHANT_ALREADY_EXISTS = 10023;

    /**
     * 请检查输入的参数
     */
    int ERROR_INVALID_PARAMETER = 11000;

    /**
     * 无法连接支付系统,请稍后再试
     */
    int ERROR_CONNECT_PAYSYSTEM_ERROR = 11001;

}
