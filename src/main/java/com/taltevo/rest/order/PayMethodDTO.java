/*
 * Describes one payment method offered for an order: a display logo and name, a numeric type, its
 * PaymentParamsDTO parameters, a validation type and an extra info string. PreOrderDTO holds a
 * list of these.
 */
package com.taltevo.rest.order;

import com.taltevo.rest.promotion.order.PaymentParamsDTO;

/**
 * Data of a pay method.
 */
public class PayMethodDTO {
    public String paymentLogo;
    public String paymentName;
    /**
     * Raw Integer code with no enum here, so any value, or null, passes through unchanged.
     */
    public Integer paymentType;
    public PaymentParamsDTO paymentParams;
    /**
     * Also a bare Integer code; this class maps it to no named cases.
     */
    public Integer validationType;
    /**
     * Free-form string; PaymentExtendInfo in the same package has a single getOrderInfoUrl field,
     * but nothing here parses this string into it.
     */
    public String extendInfo;

    public String getPaymentLogo() {
        return paymentLogo;
    }

    public void setPaymentLogo(String paymentLogo) {
        this.paymentLogo = paymentLogo;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public PaymentParamsDTO getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(PaymentParamsDTO paymentParams) {
        this.paymentParams = paymentParams;
    }

    public Integer getValidationType() {
        return validationType;
    }

    public void setValidationType(Integer validationType) {
        this.validationType = validationType;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }
}
