/*
 * Describes one charging item within a scheme: which item, standard and period it uses, whether
 * free periods and adjustments are switched on, and the nested adjustment rules and free-segment
 * ids. The two status fields start at 0, and freeNumber is a primitive int that also starts at 0,
 * while every other field starts null. Accessors pass values through unchanged, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ChargingSchemeItemDTO {
    public Long id;
    public Long chargingSchemeId;          //计费方案id
    public Long chargingItemId;            //费项id
    public Long chargingStandardId;        //收费标准id，这个字段只针对系统级费项，系统级费项的收费标准只能引用一个
    public Long chargingItemPeriodId;        //成本周期id
    public String uniqueKey;
    /**
     * This is initialised to 0, so an item built without a value reads as 0 rather than null;
     * setAdjustStatus(null) can still replace it with null.
     */
    public Byte adjustStatus = 0;          //1 开启 0 关闭，当free_number free_status adjust_id里面有一个有值的时候，
    /**
     * As a primitive int, this can never be null, so an absent value cannot be told apart from an
     * explicit 0.
     */
    public int freeNumber;                //自由段免缴期数
    public Byte freeStatus = 0;            //1 开启 0 关闭
    /**
     * This is a plain List of Long with no element annotation, unlike chargingSchemeAdjusts below.
     */
    public List<Long> chargingSchemeFreeIds; // 自由段id
    /**
     * The annotation names ChargingSchemeItemAdjustDTO as the element class of
     * chargingSchemeAdjusts, because the generic type is erased at run time.
     */
    @ItemType(ChargingSchemeItemAdjustDTO.class)
    public List<ChargingSchemeItemAdjustDTO> chargingSchemeAdjusts;  //适用于的不连续阶梯模式（跳 增 3期）

    public ChargingSchemeItemDTO() {
    }

    public Byte getAdjustStatus() {
        return adjustStatus;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Long getChargingItemPeriodId() {
        return chargingItemPeriodId;
    }

    public List<ChargingSchemeItemAdjustDTO> getChargingSchemeAdjusts() {
        return chargingSchemeAdjusts;
    }

    public List<Long> getChargingSchemeFreeIds() {
        return chargingSchemeFreeIds;
    }

    public Long getChargingSchemeId() {
        return chargingSchemeId;
    }

    public Long getChargingStandardId() {
        return chargingStandardId;
    }

    /**
     * This returns an int, so readers never need a null check here, unlike getFreeStatus.
     */
    public int getFreeNumber() {
        return freeNumber;
    }

    public Byte getFreeStatus() {
        return freeStatus;
    }

    public Long getId() {
        return id;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    /**
     * This accepts null, which replaces the default of 0 set at the field.
     */
    public void setAdjustStatus(Byte adjustStatus) {
        this.adjustStatus = adjustStatus;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingItemPeriodId(Long chargingItemPeriodId) {
        this.chargingItemPeriodId = chargingItemPeriodId;
    }

    public void setChargingSchemeAdjusts(List<ChargingSchemeItemAdjustDTO> chargingSchemeAdjusts) {
        this.chargingSchemeAdjusts = chargingSchemeAdjusts;
    }

    public void setChargingSchemeFreeIds(List<Long> chargingSchemeFreeIds) {
        this.chargingSchemeFreeIds = chargingSchemeFreeIds;
    }

    public void setChargingSchemeId(Long chargingSchemeId) {
        this.chargingSchemeId = chargingSchemeId;
    }

    public void setChargingStandardId(Long chargingStandardId) {
        this.chargingStandardId = chargingStandardId;
    }

    public void setFreeNumber(int freeNumber) {
        this.freeNumber = freeNumber;
    }

    /**
     * Like setAdjustStatus, this can overwrite the field's default of 0 with null.
     */
    public void setFreeStatus(Byte freeStatus) {
        this.freeStatus = freeStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * The text form is StringHelper.toJsonString applied to the whole object, including the nested
     * adjustment list.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
