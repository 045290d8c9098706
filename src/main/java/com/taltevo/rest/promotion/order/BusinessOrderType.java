/*
 * Lists the business order types, each with a code string, a three-letter acronym and a Chinese
 * display name, and looks up a type by code or by acronym. Both lookups scan the constants in
 * declaration order and compare exactly and case-sensitively.
 */
package com.taltevo.rest.promotion.order;

public enum BusinessOrderType {
    /**
     * 未知
     */
    UNKNOWN("unknown", "UKN", "未知"),
    /**
     * 停车充值支付
     */
    PARKING("parking", "PAK", "停车充值支付"),
    /**
     * 物业
     */
    PMSIYUAN("pmsy", "SIY", "明川管理"),
    /**
     * 资源预订
     */
    RENTALORDER("rentalOrder", "RTO", "资源预订"),
    /**
     * 快递订单
     */
    EXPRESS_ORDER("expressOrder", "EXO", "快递订单"),
    /**
     * 一卡通
     */
    PAYMENTCARD("paymentCard", "PCC", "一卡通"),
    /**
     * 活动报名缴费
     */
    ACTIVITYSIGNUPORDER("activitySignupOrder", "ACT", "活动报名缴费"),
    /**
     * 打印订单
     */
    PRINT_ORDER("printOrder", "PRO", "打印订单"),
    /**
     * 活动报名（微信）缴费
     */
    ACTIVITYSIGNUPORDERWECHAT("activitysignuporderwechat", "ACW", "活动报名（微信）缴费"),

    ZJGK_RENTAL_CODE("zjgkrentalcode", "ZJW", "青禾园区租金缴费"),

    VIDEOCONF_CODE("videoConf", "VMT", "视频会议"),
    WUYE_CODE("wuyeCode", "WUF", "物业缴费"),
    WITHDRAW_CODE("withdrawCode", "WDW", "提现"),
    PMTASK_CODE("pmtask", "PMT", "物业报修"),
    DIAN_SHANG("dianshang", "ECM", "电商"),
    POINT("point", "PNT", "积分"),
    OFFICE_CUBICLE("officecubicle", "OFC", "工位预定");

    /**
     * Every code and every acronym is distinct across the constants, so a lookup matches at most
     * one type. A new constant must keep them unique, or the earlier declaration wins.
     */
    public String code, acronym, name;

    private BusinessOrderType(String code, String acronym, String name) {
        this.code = code;
        this.acronym = acronym;
        this.name = name;
    }

    /**
     * A null or unmatched acronym returns null, so callers must check the result before using it.
     */
    public static BusinessOrderType fromAcronym(String acronym) {
        for (BusinessOrderType type : BusinessOrderType.values()) {
            if (type.acronym.equals(acronym)) {
                return type;
            }
        }
        return null;
    }

    public static BusinessOrderType fromCode(String code) {
        for (BusinessOrderType type : BusinessOrderType.values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }

    public String getAcronym() {
        return acronym;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the display label, which differs from name(), the constant's identifier such as
     * PARKING.
     */
    public String getName() {
        return name;
    }
}
