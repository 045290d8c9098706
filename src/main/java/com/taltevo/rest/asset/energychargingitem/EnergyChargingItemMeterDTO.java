/*
 * Describes one meter entry with its consumption figure, and can nest further meters of the same
 * type through childMeters to form a tree of any depth. Fields are public, boxed and unchecked, so
 * each may be null. toString passes the object, with every nested child, to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class EnergyChargingItemMeterDTO {
    public Long    id;
    public Long    energyConsumptionId;
    public Long    meterId;
    public String  name;
    /**
     * BigDecimal keeps the consumption as an exact decimal, so a value such as 12.35 stays 12.35
     * with no binary rounding; null means no figure was set.
     */
    public BigDecimal  energyConsumption;
    public String  meterNumber;
    public String  meterCategoryName;
    public Byte    meterUseType;
    public Byte    meterType;
    /**
     * A list of the same type, so a child may hold its own children. Nothing here stops a meter
     * from appearing in its own subtree, so any recursive walk relies on the tree being built
     * without cycles.
     */
    public List<EnergyChargingItemMeterDTO>  childMeters;
    /**
     * Boolean rather than boolean, so it has three states: true, false, and null when never set.
     */
    public Boolean selectedFlag;
 
	public List<EnergyChargingItemMeterDTO> getChildMeters() {
		return childMeters;
	}

	public BigDecimal getEnergyConsumption() {
        return energyConsumption;
    }

    public Long getEnergyConsumptionId() {
        return energyConsumptionId;
    }

    public Long getId() {
        return id;
    }

    public String getMeterCategoryName() {
        return meterCategoryName;
    }

    public Long getMeterId() {
        return meterId;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public Byte getMeterType() {
        return meterType;
    }

    public Byte getMeterUseType() {
        return meterUseType;
    }

    public String getName() {
        return name;
    }

    public Boolean getSelectedFlag() {
        return selectedFlag;
    }
    /**
     * Keeps the given list itself, not a copy, so later edits to that list change this meter's
     * children.
     */
    public void setChildMeters(List<EnergyChargingItemMeterDTO> childMeters) {
		this.childMeters = childMeters;
	}

	public void setEnergyConsumption(BigDecimal energyConsumption) {
        this.energyConsumption = energyConsumption;
    }

    public void setEnergyConsumptionId(Long energyConsumptionId) {
        this.energyConsumptionId = energyConsumptionId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMeterCategoryName(String meterCategoryName) {
        this.meterCategoryName = meterCategoryName;
    }

    public void setMeterId(Long meterId) {
        this.meterId = meterId;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public void setMeterType(Byte meterType) {
        this.meterType = meterType;
    }

    public void setMeterUseType(Byte meterUseType) {
        this.meterUseType = meterUseType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedFlag(Boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
