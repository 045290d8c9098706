/*
 * Command asking for an invoice to be created from a business order, carrying the order id and
 * amounts, the goods in it, the merchant, the payer title, a system id and a callback URL. No
 * field carries a validation annotation, so any of them may arrive null.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;
import com.taltevo.rest.promotion.order.GoodDTO;

import java.util.List;

public class CreateInvoiceFromBusinessCommand {

    /**
     * Amounts here are Long values, whereas CreatePayerInvoiceDTO keeps its order amount as a
     * BigDecimal.
     */
    public Long discountAmount;
    @ItemType(GoodDTO.class)
    public List<GoodDTO> goodsList ;
    public Long merchantId ;
    public Long orderAmount ;
    public Long orderId ;
    public PayerTitleDTO payerTitleDTO ;
    public Long systemId ;
    public String callbackUrl ;

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public Long getDiscountAmount() {
        return discountAmount;
    }

    public List<GoodDTO> getGoodsList() {
        return goodsList;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getOrderAmount() {
        return orderAmount;
    }

    public Long getOrderId() {
        return orderId;
    }

    public PayerTitleDTO getPayerTitleDTO() {
        return payerTitleDTO;
    }

    public Long getSystemId() {
        return systemId;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setDiscountAmount(Long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setGoodsList(List<GoodDTO> goodsList) {
        this.goodsList = goodsList;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setOrderAmount(Long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayerTitleDTO(PayerTitleDTO payerTitleDTO) {
        this.payerTitleDTO = payerTitleDTO;
    }

    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }
}
