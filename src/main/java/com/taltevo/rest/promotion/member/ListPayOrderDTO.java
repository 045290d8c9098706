/*
 * Serializable record of a paid order: its business order number, payer id, paid amount and
 * merchant id, with plain accessors and no validation.
 */
package com.taltevo.rest.promotion.member;

import java.io.Serializable;

public class ListPayOrderDTO implements Serializable {
    /**
     * Java serialization compares this value on read. Changing it makes previously written
     * instances fail with InvalidClassException.
     */
    public static final long serialVersionUID = 2610524805142860143L;
    public String businessOrderNumber;

    public String businessPayerId;

    /**
     * Long amount with no unit or range check in this class, and null is allowed.
     */
    public Long paidAmount;

    public Long merchantId;

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public String getBusinessPayerId() {
        return businessPayerId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getPaidAmount() {
        return paidAmount;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public void setBusinessPayerId(String businessPayerId) {
        this.businessPayerId = businessPayerId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPaidAmount(Long paidAmount) {
        this.paidAmount = paidAmount;
    }
}
