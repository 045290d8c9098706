/*
 * Holds one row of bill item data entirely as Strings: customer, apartment and charging item
 * names, the period, receivable amounts with and without tax, source, contract number, energy
 * consumption and three date strings. Nothing here parses or formats, so whatever text a caller
 * sets is exactly what a reader gets back. Each field has a matching getter and setter, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

public class ExportBillItemDTO {
    public String  customerTypeName;
    public String  customerName;
    /**
     * apartmentNames is a single String even though the name is plural; any joining of several
     * names happens before it is set.
     */
    public String  apartmentNames;
    public String  chargingItemName;
    public String  billItemPeriod;
    /**
     * Amounts are text, so sorting or summing them needs a conversion first; as strings, "10.00"
     * sorts before "9.00".
     */
    public String  amountReceivable;
    public String  amountReceivableWithoutTax;
    public String  sourceName;
    public String  contractNumber;
    /**
     * energyConsume is free text as well, and no unit is attached to it here.
     */
    public String  energyConsume;
    /**
     * The dates are kept as text too, and nothing checks their order, so a begin date after the
     * end date is stored unchanged.
     */
    public String  dateStrBegin;
    public String  dateStrEnd;
    public String  dateStrGeneration;

    public String getAmountReceivable() {
        return amountReceivable;
    }

    public String getAmountReceivableWithoutTax() {
        return amountReceivableWithoutTax;
    }

    public String getApartmentNames() {
        return apartmentNames;
    }

    public String getBillItemPeriod() {
        return billItemPeriod;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public String getDateStrGeneration() {
        return dateStrGeneration;
    }

    public String getEnergyConsume() {
        return energyConsume;
    }



    public String getSourceName() {
        return sourceName;
    }

    public void setAmountReceivable(String amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setAmountReceivableWithoutTax(String amountReceivableWithoutTax) {
        this.amountReceivableWithoutTax = amountReceivableWithoutTax;
    }

    public void setApartmentNames(String apartmentNames) {
        this.apartmentNames = apartmentNames;
    }

    public void setBillItemPeriod(String billItemPeriod) {
        this.billItemPeriod = billItemPeriod;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerTypeName(String customerTypeName) {
        this.customerTypeName = customerTypeName;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setDateStrGeneration(String dateStrGeneration) {
        this.dateStrGeneration = dateStrGeneration;
    }

    public void setEnergyConsume(String energyConsume) {
        this.energyConsume = energyConsume;
    }


    /**
     * Setters accept null, which toString then passes to StringHelper.toJsonString like any other
     * value.
     */
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
