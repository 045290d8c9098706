/*
 * Holds print constants: the scope key for order statuses and the sixteen Chinese column titles
 * for an order list.
 */
package com.taltevo.rest.print;

public class SiyinPrintConstant {
    public static final String SCOPE_ORDER_STATUS = "print.orderstatus";
    public static final String[] ORDER_LIST_TITLE = new String[]{"订单编号","交易号","订单状态","用户姓名","手机号码","公司名称","任务类型","任务详情","下单时间","支付时间","支付方式","订单金额","优惠金额","实付金额","优惠信息","卡券关联企业"};
}
