/*
 * Command listing, as strings, the business order numbers from which a payer's invoice is to be
 * created. The list is not validated and may be null or empty.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;

import java.util.List;

public class CreatePayerInvoiceCommand {

    /**
     * <ul>
     *     <li>businessOrderNumbers: 业务单号</li>
     * </ul>
     */
    @ItemType(String.class)
    public List<String> businessOrderNumbers;

    public List<String> getBusinessOrderNumbers() {
        return businessOrderNumbers;
    }

    public void setBusinessOrderNumbers(List<String> businessOrderNumbers) {
        this.businessOrderNumbers = businessOrderNumbers;
    }
}
