/*
 * Describes one line of a bill for invoicing: the bill item and its invoice link, the charging
 * item by id and name, five money figures, a date range held as text, and the apartments it
 * covers. Fields are public, with matching getters and setters that store and return values as
 * given. Nothing here checks that the amounts agree or that the begin date comes before the end
 * date. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.invoice;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class InvoiceBillItemDTO {
    public Long billItemId;
    public Long invoiceBillItemId;
    /**
     * chargingItemsId and chargingItemName are set independently, so nothing keeps the name in
     * step with the id.
     */
    public Long chargingItemsId;
    public String chargingItemName;
    /**
     * No amount is computed from another, so setting amountReceived leaves amountOwed and the
     * other figures unchanged.
     */
    public BigDecimal amountToBeInvoiced;
    public BigDecimal invoicedAmount;
    public BigDecimal amountReceived;
    public BigDecimal amountReceivable;
    public BigDecimal amountOwed;
    /**
     * Dates are plain strings, so their format and order depend on whoever fills them, and nothing
     * here parses or compares them.
     */
    public String dateStrBegin;
    public String dateStrEnd;
    /**
     * The annotation names BuildingApartmentDTO as the list's element class, and the setter keeps
     * the given reference rather than a copy.
     */
    @ItemType(BuildingApartmentDTO.class)
    public List<BuildingApartmentDTO> apartments;

    public BigDecimal getAmountToBeInvoiced() {
        return amountToBeInvoiced;
    }

    public void setAmountToBeInvoiced(BigDecimal amountToBeInvoiced) {
        this.amountToBeInvoiced = amountToBeInvoiced;
    }

    public BigDecimal getInvoicedAmount() {
        return invoicedAmount;
    }

    public void setInvoicedAmount(BigDecimal invoicedAmount) {
        this.invoicedAmount = invoicedAmount;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public Long getInvoiceBillItemId() {
        return invoiceBillItemId;
    }

    public void setInvoiceBillItemId(Long invoiceBillItemId) {
        this.invoiceBillItemId = invoiceBillItemId;
    }

    public Long getBillItemId() {
        return billItemId;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public Long getChargingItemsId() {
        return chargingItemsId;
    }

    public void setChargingItemsId(Long chargingItemsId) {
        this.chargingItemsId = chargingItemsId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
