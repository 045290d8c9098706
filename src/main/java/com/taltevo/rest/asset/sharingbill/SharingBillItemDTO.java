/*
 * One line of a sharing bill. It is tied to an address, apartment, building and customer, and
 * carries the areas, sharing rate and amount for that line, plus its charging item, consumption,
 * period and status. Almost every accessor is a plain getter or setter on a public field.
 * getAmountReceivable is the exception: it returns amountReceivable.toString() rather than the
 * BigDecimal, so that property is read as text and written as a number. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.sharingbill;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class SharingBillItemDTO {

    public Long id;

    public Long addressId;

    public String apartmentName;

    public Long customerId;

    public String customerName;

    public String customerType;

    public String buildingName;

    /**
     * payStatus and status are separate boxed Bytes, each of which can be null independently.
     */
    public Byte payStatus;

    /**
     * precision and approximateType are boxed Bytes that may be null; nothing in this class reads
     * them to round amountReceivable or sharingRate.
     */
    public Byte precision;

    public Byte approximateType;

    /**
     * The two areas are Doubles, which are binary floating point, unlike the BigDecimal amount and
     * rate, so a value such as 0.1 is held only approximately.
     */
    public Double sharingArea;

    public Double privacyArea;

    public BigDecimal amountReceivable;

    /**
     * sharingRate keeps its BigDecimal type on both getter and setter, unlike amountReceivable,
     * whose getter returns text.
     */
    public BigDecimal sharingRate;

    /**
     * sharingBillId and chargingItemsId are plain Longs, and this class does not check them
     * against any parent bill.
     */
    public Long sharingBillId;

    public Long chargingItemsId;

    public String chargingItemName;

    public String energyConsumption;

    public String dateStrBegin;

    public String dateStrEnd;

    public Byte status;

    public Long getAddressId(){
        return addressId;
    }

    /**
     * Returns the text form from BigDecimal.toString rather than the number; the scale is kept, so
     * a stored 8.00 reads as "8.00" and a stored 8 as "8".
     */
    public String getAmountReceivable(){
        return amountReceivable.toString();
    }

    public String getApartmentName(){
        return apartmentName;
    }

    public Byte getApproximateType(){
        return approximateType;
    }

    public String getBuildingName(){
        return buildingName;
    }

    public String getChargingItemName(){
        return chargingItemName;
    }

    public Long getChargingItemsId(){
        return chargingItemsId;
    }

    public Long getCustomerId(){
        return customerId;
    }

    public String getCustomerName(){
        return customerName;
    }

    public String getCustomerType(){
        return customerType;
    }

    public String getDateStrBegin(){
        return dateStrBegin;
    }

    public String getDateStrEnd(){
        return dateStrEnd;
    }

    public String getEnergyConsumption(){
        return energyConsumption;
    }

    public Long getId(){
        return id;
    }

    public Byte getPayStatus(){
        return payStatus;
    }

    public Byte getPrecision(){
        return precision;
    }

    public Double getPrivacyArea(){
        return privacyArea;
    }

    public Double getSharingArea(){
        return sharingArea;
    }

    public Long getSharingBillId(){
        return sharingBillId;
    }

    public BigDecimal getSharingRate(){
        return sharingRate;
    }

    public Byte getStatus(){
        return status;
    }

    public void setAddressId(Long addressId){
        this.addressId = addressId;
    }

    public void setAmountReceivable(BigDecimal amountReceivable){
        this.amountReceivable = amountReceivable;
    }

    public void setApartmentName(String apartmentName){
        this.apartmentName = apartmentName;
    }

    public void setApproximateType(Byte approximateType){
        this.approximateType = approximateType;
    }

    public void setBuildingName(String buildingName){
        this.buildingName = buildingName;
    }

    public void setChargingItemName(String chargingItemName){
        this.chargingItemName = chargingItemName;
    }

    public void setChargingItemsId(Long chargingItemsId){
        this.chargingItemsId = chargingItemsId;
    }

    public void setCustomerId(Long customerId){
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName){
        this.customerName = customerName;
    }

    public void setCustomerType(String customerType){
        this.customerType = customerType;
    }

    public void setDateStrBegin(String dateStrBegin){
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd){
        this.dateStrEnd = dateStrEnd;
    }

    public void setEnergyConsumption(String energyConsumption){
        this.energyConsumption = energyConsumption;
    }

    public void setId(Long id){
        this.id = id;
    }

    public void setPayStatus(Byte payStatus){
        this.payStatus = payStatus;
    }

    public void setPrecision(Byte precision){
        this.precision = precision;
    }

    public void setPrivacyArea(Double privacyArea){
        this.privacyArea = privacyArea;
    }

    public void setSharingArea(Double sharingArea){
        this.sharingArea = sharingArea;
    }

    public void setSharingBillId(Long sharingBillId){
        this.sharingBillId = sharingBillId;
    }

    public void setSharingRate(BigDecimal sharingRate){
        this.sharingRate = sharingRate;
    }

    public void setStatus(Byte status){
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
