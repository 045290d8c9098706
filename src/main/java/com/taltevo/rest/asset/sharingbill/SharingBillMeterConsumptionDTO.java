/*
 * One meter's reading within a sharing bill: a row id, the meter's id, number, name and category
 * name, two Byte codes for use and type, and the consumption as text. Lists of it are held by
 * CalculateSharingBillCommand and GetSharingBillByIdResponse. Fields are public with plain getters
 * and setters, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.sharingbill;

import com.taltevo.util.StringHelper;

public class SharingBillMeterConsumptionDTO {
    /**
     * id and meterId are distinct fields, and nothing here derives one from the other.
     */
    public Long id;
    public Long meterId;
    public String meterNumber;
    public String name;
    /**
     * Held as a String, like the energyConsumption fields of the request and response classes, so
     * no numeric check is made here.
     */
    public String energyConsumption;
    public Byte meterUseType;
    public String meterCategoryName;
    public Byte meterType;

    public String getEnergyConsumption(){
        return energyConsumption;
    }

    public Long getId(){
        return id;
    }

    public String getMeterCategoryName(){
        return meterCategoryName;
    }

    public Long getMeterId(){
        return meterId;
    }

    public String getMeterNumber(){
        return meterNumber;
    }

    public Byte getMeterType(){
        return meterType;
    }

    public Byte getMeterUseType(){
        return meterUseType;
    }

    public String getName(){
        return name;
    }

    public void setEnergyConsumption(String energyConsumption){
        this.energyConsumption = energyConsumption;
    }

    public void setId(Long id){
        this.id = id;
    }

    public void setMeterCategoryName(String meterCategoryName){
        this.meterCategoryName = meterCategoryName;
    }

    public void setMeterId(Long meterId){
        this.meterId = meterId;
    }

    public void setMeterNumber(String meterNumber){
        this.meterNumber = meterNumber;
    }

    public void setMeterType(Byte meterType){
        this.meterType = meterType;
    }

    public void setMeterUseType(Byte meterUseType){
        this.meterUseType = meterUseType;
    }

    public void setName(String name){
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
