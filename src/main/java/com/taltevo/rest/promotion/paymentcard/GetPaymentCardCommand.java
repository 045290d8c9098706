/*
 * Carries only a business system id, as a boxed Long that stays null until set.
 */
package com.taltevo.rest.promotion.paymentcard;

public class GetPaymentCardCommand {
    public Long businessSystemId;

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }
}
