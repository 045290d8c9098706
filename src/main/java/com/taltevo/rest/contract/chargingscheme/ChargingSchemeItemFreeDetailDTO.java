/*
 * Carries one free-period entry of a charging scheme: the ids of the scheme, the contract free
 * entry and the charging item, the changed start and expiry times, a day count, a unique key and
 * the apartments it covers. Fields are public with matching plain getters and setters, and
 * toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ChargingSchemeItemFreeDetailDTO {
    public Long id;

    public Long chargingSchemeId;

    public Long contractChargingItemFreeId;

    public Long chargingItemId;

    /**
     * changeDurationDays and the two change times are stored independently; nothing here derives
     * one from the others or checks that they agree.
     */
    public Integer changeDurationDays;

    public Long changeStartTime;

    public Long changeExpiredTime;

    public String uniqueKey;

    /**
     * ItemType names the element class that Java's generic erasure hides at runtime.
     */
    @ItemType(BuildingApartmentDTO.class)
    public List<BuildingApartmentDTO> apartments;

    /**
     * Returns the stored list reference, not a copy, and setApartments stores the caller's list
     * the same way.
     */
    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Integer getChangeDurationDays() {
        return changeDurationDays;
    }

    public Long getChangeExpiredTime() {
        return changeExpiredTime;
    }

    public Long getChangeStartTime() {
        return changeStartTime;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Long getChargingSchemeId() {
        return chargingSchemeId;
    }

    public Long getContractChargingItemFreeId() {
        return contractChargingItemFreeId;
    }

    public Long getId() {
        return id;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setChangeDurationDays(Integer changeDurationDays) {
        this.changeDurationDays = changeDurationDays;
    }

    public void setChangeExpiredTime(Long changeExpiredTime) {
        this.changeExpiredTime = changeExpiredTime;
    }

    public void setChangeStartTime(Long changeStartTime) {
        this.changeStartTime = changeStartTime;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingSchemeId(Long chargingSchemeId) {
        this.chargingSchemeId = chargingSchemeId;
    }

    public void setContractChargingItemFreeId(Long contractChargingItemFreeId) {
        this.contractChargingItemFreeId = contractChargingItemFreeId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
