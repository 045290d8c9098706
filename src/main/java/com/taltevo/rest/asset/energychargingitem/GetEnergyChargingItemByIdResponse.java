/*
 * Holds one energy charging item's data. This covers its id, the linked charging item and standard
 * with their names and a type string, formula and sharing settings, confirm flag, energy type and
 * status. It also holds a last update time and three nested lists of customers, apartments and
 * meters. Every field is public, boxed and unchecked, and toString passes the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class GetEnergyChargingItemByIdResponse {
    public Long id;
    /**
     * Named chargingItemsId, while the create command calls its field chargingItemId; the same
     * plural-versus-singular gap applies to the standard id and both names. Any copy between the
     * two classes must map these fields by hand.
     */
    public Long chargingItemsId;
    public Long chargingItemStandardsId;
    /**
     * A String, while the other type fields here are Byte; the create command has no matching
     * field.
     */
    public String chargingItemsType;
    public String displayName;
    public String chargingItemsName;
    public String chargingItemStandardsName;
    public Byte sharingAreaType;
    public Byte sharingConsumptionType;
    public Byte sharingAlgorithmType;
    /**
     * EnergyChargingItemConfirmFlagType.fromCode can decode this Byte: 0 gives FALSE, 1 gives
     * TRUE, and anything else gives null.
     */
    public Byte  confirmFlag;
    /**
     * EnergyType.fromCode decodes 1 to 3 and returns null for any other value.
     */
    public Byte  energyType;
    public String sharingConsumptionJson;
    public String chargingVariables;
    public String formula;
    public Byte  formulaType;
    /**
     * java.sql.Timestamp keeps nanoseconds on top of a millisecond time value; the field is null
     * if never set.
     */
    public Timestamp updateTime;
    /**
     * The create command has no status field. EnergyChargingItemStatusType.fromCode decodes 0 and
     * 2 from this Byte and returns null for 1.
     */
    public Byte status;
    /**
     * The three list setters store references, not copies, so a list changed after setCustomers,
     * setApartments or setEnergyItemMeters also changes this response.
     */
    public List<EnergyCustomerDTO> customers;
    public List<BuildingApartmentDTO>    apartments;
    /**
     * Each meter may hold childMeters, so this list is the top level of a tree.
     */
    public List<EnergyChargingItemMeterDTO> energyItemMeters;

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getChargingItemStandardsId() {
        return chargingItemStandardsId;
    }

    public String getChargingItemStandardsName() {
        return chargingItemStandardsName;
    }

    public Long getChargingItemsId() {
        return chargingItemsId;
    }

    public String getChargingItemsName() {
        return chargingItemsName;
    }

    public String getChargingItemsType() {
        return chargingItemsType;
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

    public Long getId() {
        return id;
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

    public Byte getStatus() {
        return status;
    }

    /**
     * Returns the stored Timestamp instance itself, and Timestamp is mutable, so a caller calling
     * setTime on it changes this response.
     */
    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setChargingItemStandardsId(Long chargingItemStandardsId) {
        this.chargingItemStandardsId = chargingItemStandardsId;
    }

    public void setChargingItemStandardsName(String chargingItemStandardsName) {
        this.chargingItemStandardsName = chargingItemStandardsName;
    }

    public void setChargingItemsId(Long chargingItemsId) {
        this.chargingItemsId = chargingItemsId;
    }

    public void setChargingItemsName(String chargingItemsName) {
        this.chargingItemsName = chargingItemsName;
    }

    public void setChargingItemsType(String chargingItemsType) {
        this.chargingItemsType = chargingItemsType;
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

    public void setId(Long id) {
        this.id = id;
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

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Nested lists and the Timestamp go to StringHelper.toJsonString with the rest of the
        // object; no field is formatted here.
        return StringHelper.toJsonString(this);
    }
}
