/*
 * Exposes one QueryAttribute per PaymentAttributeType code, so query conditions can name payment
 * attributes by constant instead of by raw number. Each constant is built once, when the class is
 * first loaded, by passing the enum's code to QueryAttribute.field, so these fields depend on
 * PaymentAttributeType's codes staying fixed. Every enum value has a constant here, plus one alias
 * that shares a code with another.
 */
package com.taltevo.pay.order;

import com.taltevo.query.QueryAttribute;

public class PaymentAttributes {
	
	/**
	 * The field name matches the enum constant but the value wraps its integer code, e.g. ID wraps
	 * 0 and ASSOC_ORDER_ID wraps 23.
	 */
	public static QueryAttribute ID = QueryAttribute.field(PaymentAttributeType.ID.getCode());

    public static QueryAttribute BIZ_SYSTEM_ID = QueryAttribute.field(PaymentAttributeType.BIZ_SYSTEM_ID.getCode());

    public static QueryAttribute ACCOUNT_CODE = QueryAttribute.field(PaymentAttributeType.ACCOUNT_CODE.getCode());
    public static QueryAttribute USER_ID = QueryAttribute.field(PaymentAttributeType.USER_ID.getCode());
    public static QueryAttribute CLIENT_APP_ID = QueryAttribute.field(PaymentAttributeType.CLIENT_APP_ID.getCode());
    public static QueryAttribute PAYMENT_TYPE = QueryAttribute.field(PaymentAttributeType.PAYMENT_TYPE.getCode());
    public static QueryAttribute PAYMENT_STATUS = QueryAttribute.field(PaymentAttributeType.PAYMENT_STATUS.getCode());
    public static QueryAttribute PAYMENT_STATUS_UPDATE_TIME = QueryAttribute.field(PaymentAttributeType.PAYMENT_STATUS_UPDATE_TIME.getCode());
    /**
     * These settlement fields take enum codes 8, 18 and 17, so declaration order here does not
     * follow code order; each field is initialized on its own and none reads another.
     */
    public static QueryAttribute SETTLEMENT_TYPE = QueryAttribute.field(PaymentAttributeType.SETTLEMENT_TYPE.getCode());
    public static QueryAttribute SETTLEMENT_STATUS = QueryAttribute.field(PaymentAttributeType.SETTLEMENT_STATUS.getCode());
    public static QueryAttribute SETTLEMENT_TIME = QueryAttribute.field(PaymentAttributeType.SETTLEMENT_TIME.getCode());
    public static QueryAttribute ORDER_ID = QueryAttribute.field(PaymentAttributeType.ORDER_ID.getCode());
    public static QueryAttribute ORDER_AMOUNT = QueryAttribute.field(PaymentAttributeType.ORDER_AMOUNT.getCode());
    public static QueryAttribute PAYER_USER_ID = QueryAttribute.field(PaymentAttributeType.PAYER_USER_ID.getCode());
    public static QueryAttribute PAYEE_USER_ID = QueryAttribute.field(PaymentAttributeType.PAYEE_USER_ID.getCode());
    public static QueryAttribute AMOUNT = QueryAttribute.field(PaymentAttributeType.AMOUNT.getCode());
    public static QueryAttribute TRASACTION_TYPE = QueryAttribute.field(PaymentAttributeType.TRASACTION_TYPE.getCode());
    public static QueryAttribute TRANSACTION_TIME = QueryAttribute.field(PaymentAttributeType.TRANSACTION_TIME.getCode());
    public static QueryAttribute BIZ_ORDER_NUM = QueryAttribute.field(PaymentAttributeType.BIZ_ORDER_NUM.getCode());
    /**
     * Built from SETTLEMENT_TIME's code 17, so it carries the same attribute code as
     * SETTLEMENT_TIME above.
     */
    public static QueryAttribute SETTLE_TIME = QueryAttribute.field(PaymentAttributeType.SETTLEMENT_TIME.getCode());
    /**
     * The remark fields wrap codes 100 to 104, not 24 onward, because PaymentAttributeType numbers
     * the remarks apart from the regular attributes.
     */
    public static QueryAttribute REMARK1 = QueryAttribute.field(PaymentAttributeType.REMARK1.getCode());
    public static QueryAttribute REMARK2 = QueryAttribute.field(PaymentAttributeType.REMARK2.getCode());
    public static QueryAttribute REMARK3 = QueryAttribute.field(PaymentAttributeType.REMARK3.getCode());
    public static QueryAttribute REMARK4 = QueryAttribute.field(PaymentAttributeType.REMARK4.getCode());
    public static QueryAttribute REMARK5 = QueryAttribute.field(PaymentAttributeType.REMARK5.getCode());
    public static QueryAttribute DISTRIBUTION_USER_ID = QueryAttribute.field(PaymentAttributeType.DISTRIBUTION_USER_ID.getCode());
    public static QueryAttribute DISTRIBUTION_REMARK = QueryAttribute.field(PaymentAttributeType.DISTRIBUTION_REMARK.getCode());
    public static QueryAttribute SUPPORTING_ORDER_NUM = QueryAttribute.field(PaymentAttributeType.SUPPORTING_ORDER_NUM.getCode());
    public static QueryAttribute CREATE_TIME = QueryAttribute.field(PaymentAttributeType.CREATE_TIME.getCode());
    public static QueryAttribute ASSOC_ORDER_ID = QueryAttribute.field(PaymentAttributeType.ASSOC_ORDER_ID.getCode());

    /**
     * The private constructor keeps this a holder of static fields only; nothing creates an
     * instance.
     */
    private PaymentAttributes() {}
    
}
