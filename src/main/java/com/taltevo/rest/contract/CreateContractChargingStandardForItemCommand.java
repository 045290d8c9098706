/*
 * Request for adding a charging standard to an existing charging item, identified by
 * chargingItemId, under an owner given by ownerId and ownerType. chargingItemId, ownerId,
 * ownerType, chargingStandardName, formulaJson, formulaType and namespaceId are @NotNull.
 * categoryId is optional here, although it is required when the item and standard are created
 * together.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateContractChargingStandardForItemCommand {
    public Long categoryId;
    /**
     * Required, because the standard attaches to the item this id names instead of creating an
     * item alongside it.
     */
    @NotNull
    public Long chargingItemId;
    @NotNull
    public Long ownerId;
    @NotNull
    public String ownerType;
    @NotNull
    public String chargingStandardName;
    /**
     * formula may be null while formulaJson is required, matching the combined creation command.
     */
    public String formula;
    @NotNull
    public String formulaJson;
    @NotNull
    public Byte formulaType;
    @NotNull
    public Integer namespaceId;
    public Long organizationId;
    /**
     * precision and approximateType are unconstrained bytes, so this class does not check their
     * allowed values.
     */
    public Byte precision;
    public Long refId;
    public Byte approximateType;
    /**
     * A Boolean, so an absent allScope stays null rather than becoming false.
     */
    public Boolean allScope;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getChargingStandardName() {
        return chargingStandardName;
    }

    public String getFormula() {
        return formula;
    }

    public String getFormulaJson() {
        return formulaJson;
    }

    public Byte getFormulaType() {
        return formulaType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Byte getPrecision() {
        return precision;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setChargingStandardName(String chargingStandardName) {
        this.chargingStandardName = chargingStandardName;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public void setFormulaJson(String formulaJson) {
        this.formulaJson = formulaJson;
    }

    public void setFormulaType(Byte formulaType) {
        this.formulaType = formulaType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPrecision(Byte precision) {
        this.precision = precision;
    }

    

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Byte getApproximateType() {
        return approximateType;
    }

    public void setApproximateType(Byte approximateType) {
        this.approximateType = approximateType;
    }

    public Boolean getAllScope() {
        return allScope;
    }

    public void setAllScope(Boolean allScope) {
        this.allScope = allScope;
    }

    /**
     * A JSON toString through StringHelper shows the formula fields when a request is logged.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
