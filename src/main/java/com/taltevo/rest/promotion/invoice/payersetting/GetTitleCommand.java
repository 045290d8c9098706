/*
 * Request carrying a business payer id and a payer type, both as plain strings with no validation
 * annotations, so either may arrive null. The type here is a free string, not a byte code like the
 * title enums use.
 */
package com.taltevo.rest.promotion.invoice.payersetting;

public class GetTitleCommand {

    public String businessPayerId;

    public String businessPayerType;

    public String getBusinessPayerId() {
        return businessPayerId;
    }

    public String getBusinessPayerType() {
        return businessPayerType;
    }

    public void setBusinessPayerId(String businessPayerId) {
        this.businessPayerId = businessPayerId;
    }

    public void setBusinessPayerType(String businessPayerType) {
        this.businessPayerType = businessPayerType;
    }
}
