/*
 * Groups items of any type T under one fee-map id, together with an amount and a tax rate, both
 * held as BigDecimal. Nothing here computes the amount or checks it against the rate or the items;
 * the caller sets all four values.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import java.math.BigDecimal;
import java.util.List;

public class InvFeeMapGoodsDTO<T> {

    /**
     * <ul>
     *     <li>feeMapId: 费项id</li>
     * </ul>
     */
    public Long feeMapId ;
    /**
     * <ul>
     *     <li>items: 费项信息集合</li>
     * </ul>
     */
    public List<T> items ;
    /**
     * <ul>
     *     <li>taxAmount: 金额</li>
     * </ul>
     */
    public BigDecimal taxAmount ;
    /**
     * <ul>
     *     <li>taxRate: 税率</li>
     * </ul>
     */
    public BigDecimal taxRate ;

    public Long getFeeMapId() {
        return feeMapId;
    }

    /**
     * Returns the stored list, not a copy, and its element type T is fixed by whoever creates the
     * instance.
     */
    public List<T> getItems() {
        return items;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setFeeMapId(Long feeMapId) {
        this.feeMapId = feeMapId;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }
}
