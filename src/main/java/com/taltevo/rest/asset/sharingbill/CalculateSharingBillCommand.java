/*
 * Request object carrying the scope of a sharing-bill calculation (namespace, owner type and id,
 * category, organization) and its inputs: an overall energyConsumption value and per-meter
 * readings in sharingBillMeterConsumptionDTOs. Every field is public and also has a plain getter
 * and setter, so direct field writes and setter calls change the same state. toString hands the
 * whole command to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.sharingbill;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CalculateSharingBillCommand {

    public Long id;

    public Integer namespaceId;

    public String ownerType;

    public Long ownerId;

    public Long categoryId;

    /**
     * Consumption is kept as text, and nothing in this class parses or checks it as a number.
     */
    public String energyConsumption;

    public Long energyChargingItemId;

    public Long orgId;

    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list are seen through this command.
     */
    public List<SharingBillMeterConsumptionDTO> sharingBillMeterConsumptionDTOs;

    public Long getCategoryId(){
        return categoryId;
    }

    public String getEnergyConsumption(){
        return energyConsumption;
    }

    public Long getId(){
        return id;
    }

    public Integer getNamespaceId(){
        return namespaceId;
    }

    public Long getOrgId(){
        return orgId;
    }

    public Long getOwnerId(){
        return ownerId;
    }

    public String getOwnerType(){
        return ownerType;
    }

    public List<SharingBillMeterConsumptionDTO> getSharingBillMeterConsumptionDTOs(){
        return sharingBillMeterConsumptionDTOs;
    }

    public Long getenergyChargingItemId(){
        return energyChargingItemId;
    }

    public void setCategoryId(Long categoryId){
        this.categoryId = categoryId;
    }

    public void setEnergyConsumption(String energyConsumption){
        this.energyConsumption = energyConsumption;
    }

    public void setId(Long id){
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId){
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId){
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId){
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType){
        this.ownerType = ownerType;
    }

    public void setSharingBillMeterConsumptionDTOs(List<SharingBillMeterConsumptionDTO> sharingBillMeterConsumptionDTOs){
        this.sharingBillMeterConsumptionDTOs = sharingBillMeterConsumptionDTOs;
    }

    public void setenergyChargingItemId(Long energyChargingItemId){
        this.energyChargingItemId = energyChargingItemId;
    }

    /**
     * Formatting comes from StringHelper.toJsonString, which is given the command itself, nested
     * meter list included.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
