/*
 * Groups bill-line status codes as String constants, so they must be compared with equals. The
 * codes are text such as "10", not integers, and their set differs from the one in KLBillStatus.
 */
package com.taltevo.rest.contract.thirdPart;

public class KLBillItemStatus {
    // 费项状态码
    public static final String UNSETTLE = "10"; //未结算
    public static final String UNPAYED = "20";  //未支付
    public static final String PAYING = "30";   //已支付
    public static final String CANCELED = "60"; //已过期
    public static final String OVERDUED = "50"; //已作废
    public static final String ABORT = "80";    //已退款
    public static final String AUDITINDINGDING = "72";    //审核中
    public static final String INAUDIT = "70";  //已冲账
    public static final String PAYED = "40"; //已删除
    public static final String ABNORMAL = "99";

}
