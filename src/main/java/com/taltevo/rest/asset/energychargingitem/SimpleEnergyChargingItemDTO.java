/*
 * Holds one energy charging item as a flat record: its own id, the charging item and charging
 * standard it is tied to by id and name, the customers and building apartments it covers, and
 * three Byte flags for sharing type, confirmation and deletion status. Each field is public and
 * also has a getter and setter that pass the value through unchanged, with no checks or defaults,
 * so any field reads as null until something sets it. The text form is built by
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class SimpleEnergyChargingItemDTO {

    /**
     * Id of this record, held apart from chargingItemsId; nothing in the class keeps the two
     * related.
     */
    public Long energychargingItemsId;
    public Long chargingItemsId;
    /**
     * Name paired with chargingItemsId; the class does not check that the two agree.
     */
    public String chargingItemsName;
    /**
     * 收费标准id
     */
    public Long chargingItemStandardsId;
    /**
     * 收费标准名称
     */
    public String chargingItemStandardsName;

    /**
     * 归属部门
     */
    public List<EnergyCustomerDTO> energyCustomers;

    /**
     * 适应楼栋和门牌
     */
    public List<BuildingApartmentDTO> apartments;

    /**
     * 共摊类型 -1 共摊计费项,1 共摊计费项产生的水电费
     * @see SharingConsumptionType
     */
    public Byte  sharingConsumptionType;
    /**
     * 是否确认 0:未确认 1已确认
     */
    public Byte confirmFlag;

    /**
     * 状态 0 未删除 1 已删除
     */
    public Byte status;

    public Timestamp updateTime;




    public Long getEnergychargingItemsId() {
        return energychargingItemsId;
    }

    public Long getChargingItemsId() {
        return chargingItemsId;
    }

    public String getChargingItemsName() {
        return chargingItemsName;
    }

    public Long getChargingItemStandardsId() {
        return chargingItemStandardsId;
    }

    public String getChargingItemStandardsName() {
        return chargingItemStandardsName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object; null if never set.
     */
    public List<EnergyCustomerDTO> getEnergyCustomers() {
        return energyCustomers;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    /**
     * Byte wrapper, so null is possible and differs from 0 or -1; unboxing a null into a byte
     * throws NullPointerException.
     */
    public Byte getSharingConsumptionType() {
        return sharingConsumptionType;
    }

    /**
     * Same as the other flags: may be null, which is neither 0 nor 1.
     */
    public Byte getConfirmFlag() {
        return confirmFlag;
    }

    public Byte getStatus() {
        return status;
    }

    /**
     * Timestamp is mutable and is handed out as the same object, so changing the returned value
     * alters this record's update time.
     */
    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setEnergychargingItemsId(Long energychargingItemsId) {
        this.energychargingItemsId = energychargingItemsId;
    }

    public void setChargingItemsId(Long chargingItemsId) {
        this.chargingItemsId = chargingItemsId;
    }

    public void setChargingItemsName(String chargingItemsName) {
        this.chargingItemsName = chargingItemsName;
    }

    public void setChargingItemStandardsId(Long chargingItemStandardsId) {
        this.chargingItemStandardsId = chargingItemStandardsId;
    }

    public void setChargingItemStandardsName(String chargingItemStandardsName) {
        this.chargingItemStandardsName = chargingItemStandardsName;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setEnergyCustomers(List<EnergyCustomerDTO> energyCustomers) {
        this.energyCustomers = energyCustomers;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setSharingConsumptionType(Byte sharingConsumptionType) {
        this.sharingConsumptionType = sharingConsumptionType;
    }

    public void setConfirmFlag(Byte confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // The whole object is passed to StringHelper.toJsonString; no field is formatted here.
        return  StringHelper.toJsonString(this);
    }
}
