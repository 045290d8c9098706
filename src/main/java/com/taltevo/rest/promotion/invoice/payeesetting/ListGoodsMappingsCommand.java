/*
 * Carries the query for listing goods mappings under one merchant and fee map, with optional
 * paging inputs. merchantId and feeMapId carry @NotNull, which only takes effect when a Bean
 * Validation validator runs on the object.
 */
package com.taltevo.rest.promotion.invoice.payeesetting;

import javax.validation.constraints.NotNull;

public class ListGoodsMappingsCommand {
    /**商户id*/
    @NotNull
    public Long merchantId;

    /**费项id*/
    @NotNull
    public Long feeMapId;

    /**商户类别：SHIJI/FABU*/
    public String merchantType;

    /**
     * Both paging fields start as null and nothing in this class supplies a default for either, so
     * an unset anchor or page size reaches the reader as null.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Long getFeeMapId() {
        return feeMapId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setFeeMapId(Long feeMapId) {
        this.feeMapId = feeMapId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
