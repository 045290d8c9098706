/*
 * Carries the input for creating charging-item periods: a period rule and a generation-day rule,
 * each as a type with an expression, plus category, display text, owner and scope identifiers.
 * Fields are public and mirror plain getters and setters, the no-argument constructor sets
 * nothing, and toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateChargingItemPeriodsCommand {
    /**
     * Each type and expression pair is held as independent fields; nothing here checks that an
     * expression matches its type, and both may be null.
     */
    public Byte periodType;
    public String periodExpression;
    public Byte generateDayType;
    public String generateDayExpression;
    /**
     * categoryId, ownerType and ownerId are the only NotNull fields, and the constraint is
     * enforced only if a Bean Validation validator runs; an empty ownerType string still passes
     * it.
     */
    @NotNull
    public Long categoryId;
    public String displayName;
    public String instruction;
    @NotNull
    public String ownerType;
    @NotNull
    public Long ownerId;
    public Integer namespaceId;
    public Long organizationId;

    /**
     * allScope is a Boolean object, so it has three states: true, false, and null when the caller
     * leaves it unset.
     */
    public Boolean allScope;
    public Long refId;
    public Long appId;

    /**
     * Unlike CreateBalancePayRecordCommand, this constructor applies no defaults, so every field
     * starts as null.
     */
    public CreateChargingItemPeriodsCommand() {
    }

    public Boolean getAllScope() {
        return allScope;
    }

    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGenerateDayExpression() {
        return generateDayExpression;
    }

    public Byte getGenerateDayType() {
        return generateDayType;
    }

    public String getInstruction() {
        return instruction;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getPeriodExpression() {
        return periodExpression;
    }

    public Byte getPeriodType() {
        return periodType;
    }

    public Long getRefId() {
        return refId;
    }

    public void setAllScope(Boolean allScope) {
        this.allScope = allScope;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setGenerateDayExpression(String generateDayExpression) {
        this.generateDayExpression = generateDayExpression;
    }

    public void setGenerateDayType(Byte generateDayType) {
        this.generateDayType = generateDayType;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPeriodExpression(String periodExpression) {
        this.periodExpression = periodExpression;
    }

    public void setPeriodType(Byte periodType) {
        this.periodType = periodType;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
