/*
 * Summary row for one sharing bill in a list: ids and names for the bill group and charging item,
 * the display name, amount, status, and create and update timestamps. Fields are public with plain
 * getters and setters. The exception is getAmountReceivable, which returns the amount's
 * BigDecimal.toString text while the setter takes a BigDecimal. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.sharingbill;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class SimpleSharingBillDTO {

    public Long id;

    public Long billGroupId;

    public String billGroupName;

    public Long chargingItemsId;

    public String chargingItemName;

    public String displayName;

    public BigDecimal amountReceivable;

    /**
     * status is a nullable Byte and is not checked against any list of codes here.
     */
    public Byte status;

    /**
     * java.sql.Timestamp objects are mutable, and both getter and setter pass the same reference
     * through, so changing a returned timestamp changes this DTO.
     */
    public Timestamp updateTime;

    public Timestamp createTime;

    /**
     * Returns text, not a number; BigDecimal.toString keeps the scale, so a stored 0.50 reads as
     * "0.50".
     */
    public String getAmountReceivable(){
        return amountReceivable.toString();
    }

    public Long getBillGroupId(){
        return billGroupId;
    }

    public String getBillGroupName(){
        return billGroupName;
    }

    public String getChargingItemName(){
        return chargingItemName;
    }

    public Long getChargingItemsId(){
        return chargingItemsId;
    }

    public Timestamp getCreateTime(){
        return createTime;
    }

    public String getDisplayName(){
        return displayName;
    }

    public Long getId(){
        return id;
    }

    public Byte getStatus(){
        return status;
    }

    public Timestamp getUpdateTime(){
        return updateTime;
    }

    public void setAmountReceivable(BigDecimal amountReceivable){
        this.amountReceivable = amountReceivable;
    }

    public void setBillGroupId(Long billGroupId){
        this.billGroupId = billGroupId;
    }

    public void setBillGroupName(String billGroupName){
        this.billGroupName = billGroupName;
    }

    public void setChargingItemName(String chargingItemName){
        this.chargingItemName = chargingItemName;
    }

    public void setChargingItemsId(Long chargingItemsId){
        this.chargingItemsId = chargingItemsId;
    }

    public void setCreateTime(Timestamp createTime){
        this.createTime = createTime;
    }

    public void setDisplayName(String displayName){
        this.displayName = displayName;
    }

    public void setId(Long id){
        this.id = id;
    }

    public void setStatus(Byte status){
        this.status = status;
    }

    public void setUpdateTime(Timestamp updateTime){
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
