/*
 * Request for creating a charging item and its charging standard in one call. The fields before
 * taxRate describe the standard and its scope, and the fields from taxRate on describe the item.
 * Bean Validation requires categoryId, ownerId, ownerType, chargingStandardName, formulaJson,
 * formulaType and namespaceId. getDisplayName is the only accessor that changes the stored value
 * on the way out.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class CreateChargingItemAndStandardCommand {
    @NotNull
    public Long categoryId;
    @NotNull
    public Long ownerId;
    /**
     * ownerType is a free string rather than an enum, so this class does not check its accepted
     * values.
     */
    @NotNull
    public String ownerType;
    @NotNull
    public String chargingStandardName;
    public String displayName;
    public String formula;
    /**
     * formulaJson is required while formula may be null, so the JSON form is the one every request
     * must carry.
     */
    @NotNull
    public String formulaJson;
    @NotNull
    public Byte formulaType;
    @NotNull
    public Integer namespaceId;
    public Long organizationId;
    /**
     * precision and approximateType are unconstrained bytes, and this class does not check their
     * allowed values.
     */
    public Byte precision;
    public Long refId;
    /**
     * A Boolean rather than a boolean, so an absent allScope stays null instead of defaulting to
     * false.
     */
    public Boolean allScope;

    //以下为费项的信息
    public BigDecimal taxRate;
    public Byte approximateType;
    public String remark;
    public String chargingItemType;

    public Long getCategoryId() {
        return categoryId;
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

    /**
     * Returns null for a null or empty name and the trimmed name otherwise. For example, " Rent "
     * gives "Rent". A blank "  " passes the empty check and comes back as "" rather than null.
     * Reading the public field directly skips this trimming.
     */
    public String getDisplayName() {
        if (displayName != null && !"".equals(displayName)){
            return displayName.trim();
        }
        return null;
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

    /**
     * BigDecimal keeps the tax rate exact, so a value such as 0.06 round-trips without binary
     * rounding.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public Byte getApproximateType() {
        return approximateType;
    }

    public String getRemark() {
        return remark;
    }

    public String getChargingItemType() {
        return chargingItemType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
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

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public void setApproximateType(Byte approximateType) {
        this.approximateType = approximateType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setChargingItemType(String chargingItemType) {
        this.chargingItemType = chargingItemType;
    }

    

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Boolean getAllScope() {
        return allScope;
    }

    public void setAllScope(Boolean allScope) {
        this.allScope = allScope;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
