/*
 * Result of the own-meter check: a Boolean answer plus a list of apartments.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.contract.BuildingApartmentDTO;

import java.util.List;

/**
 * <ul>
 *      <li>addressWithoutSelfEnergyMeterFlag: true:地址下没有自己购买的energy表. false 地址下存在自己购买的energy表</li>
 * </ul>
 */
public class CheckAddressHasSelfEnergyMeterDTO {

    /**
     * A boxed Boolean, so it may be null when not set, and unboxing a null throws
     * NullPointerException.
     */
    public Boolean addressWithoutSelfEnergyMeterFlag;

    /**
     * The list is carried as set and may be null or empty.
     */
    public List<BuildingApartmentDTO> apartments;

    public Boolean getAddressWithoutSelfEnergyMeterFlag() {
        return addressWithoutSelfEnergyMeterFlag;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public void setAddressWithoutSelfEnergyMeterFlag(Boolean addressWithoutSelfEnergyMeterFlag) {
        this.addressWithoutSelfEnergyMeterFlag = addressWithoutSelfEnergyMeterFlag;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }
}
