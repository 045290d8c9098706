/*
 * Query command for a payee's order detail, carrying an invoice id, a business order id and the
 * merchant. Only merchantId is @NotNull. Nothing here requires invoiceId or orderId, so both may
 * be absent.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import javax.validation.constraints.NotNull;

public class GetPayeeOrderDetailCommand {

    /**
     * <ul>
     *     <li>invoiceId: 开票id</li>
     * </ul>
     */
    public Long invoiceId ;
    /**
     * <ul>
     *     <li>merchantId: 商户id</li>
     * </ul>
     */
    @NotNull
    public Long merchantId ;
    /**
     * <ul>
     *     <li>merchantType: 商户类型</li>
     * </ul>
     */
    public String merchantType ;
    /**
     * <ul>
     *     <li>orderId: 业务id</li>
     * </ul>
     */
    public String orderId ;

    public Long getInvoiceId() {
        return invoiceId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    /**
     * orderId is a String here, whereas GetPayeeOrderDetailDTO holds orderId as a Long.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
