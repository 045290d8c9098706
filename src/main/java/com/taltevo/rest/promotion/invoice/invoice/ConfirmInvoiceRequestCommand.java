/*
 * Request command for confirming an invoice request, naming the request by id and the merchant,
 * and optionally carrying the invoice type, payer title and payer type chosen for it. Only id and
 * merchantId carry @NotNull, so a bean-validation check on the command reports a violation when
 * either is null. Every other field may be null.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.rest.promotion.invoice.payersetting.PayerTitleDTO;

import javax.validation.constraints.NotNull;

public class ConfirmInvoiceRequestCommand {

    /**
     * <ul>
     *     <li>id: 发票申请id</li>
     * </ul>
     */
    @NotNull
    public Long id ;
    public Byte invoiceType ;
    public PayerTitleDTO payerTitleDTO;
    public PayerTypeDTO payerTypeDTO;
    @NotNull
    public Long merchantId;
    /**
     * Merchant type is a free-form String, unlike the Long merchantId, and nothing here checks its
     * value.
     */
    public String merchantType;
    /**
     * Optional organization id with no validation.
     */
    public Long organizationId ;

    public Long getId() {
        return id;
    }

    public Byte getInvoiceType() {
        return invoiceType;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public PayerTitleDTO getPayerTitleDTO() {
        return payerTitleDTO;
    }

    public PayerTypeDTO getPayerTypeDTO() {
        return payerTypeDTO;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvoiceType(Byte invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPayerTitleDTO(PayerTitleDTO payerTitleDTO) {
        this.payerTitleDTO = payerTitleDTO;
    }

    public void setPayerTypeDTO(PayerTypeDTO payerTypeDTO) {
        this.payerTypeDTO = payerTypeDTO;
    }
}
