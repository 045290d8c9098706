/*
 * Carries an enterprise's application to settle in: who applies and how to reach them, where
 * (community, building, address), the source and category it comes from, links to an enterprise
 * and a contract, and the requested area. All fifteen fields are public and nullable, and each
 * accessor stores or returns its value unchanged, so no defaults or validation happen in this
 * class.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the enterprise apply entry request.
 */
public class EnterpriseApplyEntryCommand {
    /**
     * Integer, the same type as GetShortcutN3DTouchesCommand.namespaceId; null when the client
     * omits it.
     */
    public Integer namespaceId;
    public Long sourceId;
    public String contactPhone;
    public Long communityId;
    /**
     * A plain string of the same type as ApplyEntrySourceType.code, so match the two with equals
     * rather than ==.
     */
    public String sourceType;
    public Long categoryId;
    public String applyUserName;
    public Long leaseBuildingId;
    public String enterpriseName;
    public String description;
    public Long contractId;
    public Long enterpriseId;
    public Long addressId;
    /**
     * A Double carries no unit of its own, so read it together with sizeUnit; binary rounding
     * applies, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    public Double areaSize;
    /**
     * Boxed, while ApplyEntrySizeUnit.code is a primitive byte; comparing them with == unboxes
     * sizeUnit and throws NullPointerException when it is null.
     */
    public Byte sizeUnit;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public Long getLeaseBuildingId() {
        return leaseBuildingId;
    }

    public void setLeaseBuildingId(Long leaseBuildingId) {
        this.leaseBuildingId = leaseBuildingId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(Long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Double getAreaSize() {
        return areaSize;
    }

    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public Byte getSizeUnit() {
        return sizeUnit;
    }

    public void setSizeUnit(Byte sizeUnit) {
        this.sizeUnit = sizeUnit;
    }
}
