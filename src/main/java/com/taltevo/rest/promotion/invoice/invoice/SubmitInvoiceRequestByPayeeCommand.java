/*
 * Carries a payee's invoice request: an optional id, a merchant id marked @NotNull, a merchant
 * type and a list of order ids.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;

import java.util.List;

import javax.validation.constraints.NotNull;

public class SubmitInvoiceRequestByPayeeCommand {
    private Long             id;
    /**
     * Bean Validation rejects a null value only when the command is passed through a validator;
     * the setter itself accepts null.
     */
    @NotNull
    private Long merchantId;
    private String merchantType;
    @ItemType(Long.class)
    private List<Long> orderIds;

    public Long getId() {
        return id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public List<Long> getOrderIds() {
        return orderIds;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setOrderIds(List<Long> orderIds) {
        this.orderIds = orderIds;
    }
}
