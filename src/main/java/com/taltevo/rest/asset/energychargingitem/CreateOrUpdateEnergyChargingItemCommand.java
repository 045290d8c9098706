/*
 * Holds the fields for one energy charging item. These are scope ids (namespace, owner,
 * organization, category), the linked charging item and standard, formula and sharing settings,
 * and three nested lists of customers, apartments and meters. Every field is public and also
 * reachable through a getter and setter. No method checks or copies a value: setters store list
 * references as given, and any field may stay null. toString hands the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateOrUpdateEnergyChargingItemCommand {
    /**
     * Boxed Integer, so an unset value stays null instead of defaulting to zero; the same holds
     * for every Long and Byte field in this class.
     */
    public Integer     namespaceId;
    public String      ownerType;
    public Long        ownerId;
    public Long        categoryId;
    public Long        orgId;
    public Long        chargingStandardId;
    public String      chargingItemStandardName;
    public Long        chargingItemId;
    public String      chargingItemName;
    public String      displayName;
    /**
     * EnergyType.fromCode can decode this Byte: 1, 2 and 3 map to its constants, and anything
     * else, including null, gives null.
     */
    public Byte        energyType;
    public String      chargingVariables;
    public String      formula;
    public Byte        formulaType;
    /**
     * Two accessor pairs read and write this one field: the camel-case pair and the pair spelled
     * with a lowercase e. A value set through either is seen by both getters.
     */
    public Long        energyChargingItemId;
    /**
     * SharingAreaType.fromCode accepts 1 to 3 for this Byte and returns null otherwise.
     */
    public Byte        sharingAreaType;
    /**
     * SharingConsumptionType.fromCode accepts 0 to 3 for this Byte, where 0 maps to DEFAULT.
     */
    public Byte        sharingConsumptionType;
    public Byte        sharingAlgorithmType;
    public String      sharingConsumptionJson;
    /**
     * EnergyChargingItemConfirmFlagType.fromCode maps 0 to FALSE and 1 to TRUE; any other value,
     * or null, gives null.
     */
    public Byte        confirmFlag;
    public List<EnergyCustomerDTO>      customers;
    public List<BuildingApartmentDTO>   apartments;
    /**
     * Each meter may hold its own childMeters list, so this is the top level of a tree rather than
     * a flat list.
     */
    public List<EnergyChargingItemMeterDTO> energyItemMeters;

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public String getChargingItemStandardName() {
        return chargingItemStandardName;
    }

    public Long getChargingStandardId() {
        return chargingStandardId;
    }

    public String getChargingVariables() {
        return chargingVariables;
    }

    public Byte getConfirmFlag() {
        return confirmFlag;
    }

    public List<EnergyCustomerDTO> getCustomers() {
        return customers;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getEnergyChargingItemId() {
        return energyChargingItemId;
    }

    public List<EnergyChargingItemMeterDTO> getEnergyItemMeters() {
        return energyItemMeters;
    }

    public Byte getEnergyType() {
        return energyType;
    }

    public String getFormula() {
        return formula;
    }

    public Byte getFormulaType() {
        return formulaType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Byte getSharingAlgorithmType() {
        return sharingAlgorithmType;
    }

    public Byte getSharingAreaType() {
        return sharingAreaType;
    }

    public String getSharingConsumptionJson() {
        return sharingConsumptionJson;
    }

    public Byte getSharingConsumptionType() {
        return sharingConsumptionType;
    }

    /**
     * Returns the same field as getEnergyChargingItemId; only the case of the e differs.
     */
    public Long getenergyChargingItemId() {
        return energyChargingItemId;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this command.
     */
    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public void setChargingItemStandardName(String chargingItemStandardName) {
        this.chargingItemStandardName = chargingItemStandardName;
    }

    public void setChargingStandardId(Long chargingStandardId) {
        this.chargingStandardId = chargingStandardId;
    }

    public void setChargingVariables(String chargingVariables) {
        this.chargingVariables = chargingVariables;
    }

    public void setConfirmFlag(Byte confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public void setCustomers(List<EnergyCustomerDTO> customers) {
        this.customers = customers;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEnergyChargingItemId(Long energyChargingItemId) {
        this.energyChargingItemId = energyChargingItemId;
    }

    public void setEnergyItemMeters(List<EnergyChargingItemMeterDTO> energyItemMeters) {
        this.energyItemMeters = energyItemMeters;
    }

    public void setEnergyType(Byte energyType) {
        this.energyType = energyType;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public void setFormulaType(Byte formulaType) {
        this.formulaType = formulaType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSharingAlgorithmType(Byte sharingAlgorithmType) {
        this.sharingAlgorithmType = sharingAlgorithmType;
    }

    public void setSharingAreaType(Byte sharingAreaType) {
        this.sharingAreaType = sharingAreaType;
    }

    public void setSharingConsumptionJson(String sharingConsumptionJson) {
        this.sharingConsumptionJson = sharingConsumptionJson;
    }

    public void setSharingConsumptionType(Byte sharingConsumptionType) {
        this.sharingConsumptionType = sharingConsumptionType;
    }

    /**
     * Writes the same field as setEnergyChargingItemId, so whichever of the two runs last decides
     * the value.
     */
    public void setenergyChargingItemId(Long energyChargingItemId) {
        this.energyChargingItemId = energyChargingItemId;
    }

    @Override
    public String toString() {
        // The whole object, nested lists included, goes to StringHelper.toJsonString; no field is
        // formatted here.
        return StringHelper.toJsonString(this);
    }
}
