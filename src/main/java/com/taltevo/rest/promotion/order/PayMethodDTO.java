/*
 * Describes one payment method for an order: a nested PaymentParamsDTO, Integer paymentType and
 * validationType codes, a free-form extendInfo string and a paymentName string. PreOrderDTO holds
 * a list of these in its payMethod field.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * Data of a pay method.
 */
public class PayMethodDTO {
    /**
     * The setter stores the reference, so later changes to that PaymentParamsDTO show through
     * here.
     */
    public PaymentParamsDTO paymentParams;
    /**
     * Both type codes are boxed Integers, and this class enforces no range on either.
     */
    public Integer paymentType;
    public Integer validationType;
    public String extendInfo;
    public String paymentName;

    public PaymentParamsDTO getPaymentParams() {
        return paymentParams;
    }

    public void setPaymentParams(PaymentParamsDTO paymentParams) {
        this.paymentParams = paymentParams;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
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

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
