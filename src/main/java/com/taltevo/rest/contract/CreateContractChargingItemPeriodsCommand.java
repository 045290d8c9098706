/*
 * Request for creating charging item periods under a charge category and an owner identified by
 * ownerId and ownerType. Only categoryId, ownerId and ownerType are @NotNull. namespaceId,
 * organizationId, refId and allScope are optional here, unlike in the sibling standard-creation
 * commands. The accessors pass values through unchanged.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateContractChargingItemPeriodsCommand {
    @NotNull
    public Long categoryId;
    @NotNull
    public Long ownerId;
    @NotNull
    public String ownerType;
    /**
     * Unlike CreateChargingItemAndStandardCommand, this class's getDisplayName returns the raw
     * value, so blanks and surrounding spaces are kept.
     */
    public String displayName;
    /**
     * periodType is paired with periodExpression, and generateDayType with generateDayExpression.
     * This class neither parses nor checks the expression strings.
     */
    public Byte periodType;
    public String periodExpression;
    public String generateDayExpression;
    public Byte generateDayType;
    public String instruction;
    public Integer namespaceId;
    public Long organizationId;
    public Long refId;
    /**
     * A Boolean, so null stays distinct from false when allScope is not sent.
     */
    public Boolean allScope;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Byte getPeriodType() {
        return periodType;
    }

    public String getPeriodExpression() {
        return periodExpression;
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



    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setPeriodType(Byte periodType) {
        this.periodType = periodType;
    }

    public void setPeriodExpression(String periodExpression) {
        this.periodExpression = periodExpression;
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

    /**
     * toString delegates to StringHelper for a JSON view of the periods request.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
