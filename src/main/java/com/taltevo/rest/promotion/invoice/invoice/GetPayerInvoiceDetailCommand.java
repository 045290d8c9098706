/*
 * Query command for a payer's invoice detail, carrying a business order number and an id, neither
 * of which is validated here.
 */
package com.taltevo.rest.promotion.invoice.invoice;

public class GetPayerInvoiceDetailCommand {

    /**
     * businessOrderNumber: 入账业务单号
     */
    public String businessOrderNumber;
    public Long id;

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public Long getId() {
        return id;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
