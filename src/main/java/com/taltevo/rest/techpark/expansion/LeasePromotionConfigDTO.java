/*
 * Carries the settings of a lease promotion config: four Byte flags, a rent amount unit string, a
 * list of display names and a list of Integer display orders. Every field is public and nullable,
 * and each setter keeps the ArrayList instance it is given rather than copying it.
 */
package com.taltevo.rest.techpark.expansion;

import java.util.ArrayList;

/**
 * Data of a lease promotion config.
 */
public class LeasePromotionConfigDTO {
    /**
     * The flags are boxed Byte, so an unset flag reads as null, which is distinct from every byte
     * value.
     */
    public Byte rentAmountFlag;
    public Byte renewFlag;
    public Byte areaSearchFlag;
    public Byte hideAddressFlag;
    public String rentAmountUnit;
    /**
     * Typed as ArrayList rather than List, so callers must pass an ArrayList; the getter returns
     * the same instance, so changes made through it alter this DTO.
     */
    public ArrayList<String> displayNames;
    public ArrayList<Integer> displayOrders;

    public Byte getRentAmountFlag() {
        return rentAmountFlag;
    }

    public void setRentAmountFlag(Byte rentAmountFlag) {
        this.rentAmountFlag = rentAmountFlag;
    }

    public Byte getRenewFlag() {
        return renewFlag;
    }

    public void setRenewFlag(Byte renewFlag) {
        this.renewFlag = renewFlag;
    }

    public Byte getAreaSearchFlag() {
        return areaSearchFlag;
    }

    public void setAreaSearchFlag(Byte areaSearchFlag) {
        this.areaSearchFlag = areaSearchFlag;
    }

    public Byte getHideAddressFlag() {
        return hideAddressFlag;
    }

    public void setHideAddressFlag(Byte hideAddressFlag) {
        this.hideAddressFlag = hideAddressFlag;
    }

    public String getRentAmountUnit() {
        return rentAmountUnit;
    }

    public void setRentAmountUnit(String rentAmountUnit) {
        this.rentAmountUnit = rentAmountUnit;
    }

    public ArrayList<String> getDisplayNames() {
        return displayNames;
    }

    public void setDisplayNames(ArrayList<String> displayNames) {
        this.displayNames = displayNames;
    }

    public ArrayList<Integer> getDisplayOrders() {
        return displayOrders;
    }

    public void setDisplayOrders(ArrayList<Integer> displayOrders) {
        this.displayOrders = displayOrders;
    }
}
