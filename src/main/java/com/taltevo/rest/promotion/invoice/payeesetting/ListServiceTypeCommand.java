/*
 * Names the merchant whose service types are requested; only merchantId is marked @NotNull, so
 * merchantType may stay null.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import javax.validation.constraints.NotNull;

public class ListServiceTypeCommand {

    /**商户id*/
    @NotNull
    public Long merchantId;

    /**商户类别：SHIJI/FABU*/
    public String merchantType;

    /**
     * Returns the boxed value, so a caller that unboxes it must expect null when no validator has
     * checked the command.
     */
    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }
}
