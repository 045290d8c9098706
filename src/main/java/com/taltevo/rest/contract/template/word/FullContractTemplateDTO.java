/*
 * Bundles the data gathered for one contract so a template can be filled. It holds the enterprise
 * customer, the contract details, charging items and charging changes keyed by string, and the
 * organization owner. It also holds apartment details keyed by Long, plus the namespace, owner,
 * organization, category and community scope. It holds no logic: each field is public with a
 * getter and setter, and no map is created on construction, so every map is null until set. The
 * code that fills the two charging maps decides their key strings, and anything reading them must
 * use the same keys.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.rest.contract.ContractDetailDTO;
import com.taltevo.rest.contract.chargingitem.ContractChargingChangeDTO;
import com.taltevo.rest.contract.chargingitem.ContractChargingItemDTO;
import com.taltevo.rest.customer.EnterpriseCustomerDTO;
import com.taltevo.rest.organization.OrganizationOwnerDTO;
import com.taltevo.util.StringHelper;

import java.util.Map;

public class FullContractTemplateDTO {

    public EnterpriseCustomerDTO enterpriseCustomerDTO;

    public ContractDetailDTO contractDetailDTO;

    /**
     * The key format comes from the code that fills the map. A lookup with a differently formed
     * key gets null from Map.get rather than an error.
     */
    public Map<String, ContractChargingItemDTO> contractChargingItemKey;

    /**
     * Same keying rule as the charging item map. This map holds change records rather than items,
     * and nothing here keeps the two maps' key sets in step.
     */
    public Map<String, ContractChargingChangeDTO> contractChargingItemChangeKey;

    public OrganizationOwnerDTO organizationOwnerDTO;

    /**
     * Keyed by Long. A get with an Integer key finds nothing because Map.get compares keys with
     * equals, and Long.valueOf(5).equals(Integer.valueOf(5)) is false.
     */
    public Map<Long,ApartmentDetailDTO> apartmentsDetails;

    public Integer namespaceId;

    public String ownerType;

    public Long ownerId;

    public Long orgId;

    public Long categoryId;

    public Long communityId;

    /**
     * Returns the stored map itself, not a copy, so changes made through the result alter this
     * object's state.
     */
    public Map<Long, ApartmentDetailDTO> getApartmentsDetails() {
        return apartmentsDetails;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public Map<String, ContractChargingChangeDTO> getContractChargingItemChangeKey() {
        return contractChargingItemChangeKey;
    }

    public Map<String, ContractChargingItemDTO> getContractChargingItemKey() {
        return contractChargingItemKey;
    }

    public ContractDetailDTO getContractDetailDTO() {
        return contractDetailDTO;
    }

    public EnterpriseCustomerDTO getEnterpriseCustomerDTO() {
        return enterpriseCustomerDTO;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public OrganizationOwnerDTO getOrganizationOwnerDTO() {
        return organizationOwnerDTO;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    /**
     * Stores the caller's map by reference; later changes the caller makes to it show through this
     * object.
     */
    public void setApartmentsDetails(Map<Long, ApartmentDetailDTO> apartmentsDetails) {
        this.apartmentsDetails = apartmentsDetails;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setContractChargingItemChangeKey(Map<String, ContractChargingChangeDTO> contractChargingItemChangeKey) {
        this.contractChargingItemChangeKey = contractChargingItemChangeKey;
    }

    public void setContractChargingItemKey(Map<String, ContractChargingItemDTO> contractChargingItemKey) {
        this.contractChargingItemKey = contractChargingItemKey;
    }

    public void setContractDetailDTO(ContractDetailDTO contractDetailDTO) {
        this.contractDetailDTO = contractDetailDTO;
    }

    public void setEnterpriseCustomerDTO(EnterpriseCustomerDTO enterpriseCustomerDTO) {
        this.enterpriseCustomerDTO = enterpriseCustomerDTO;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOrganizationOwnerDTO(OrganizationOwnerDTO organizationOwnerDTO) {
        this.organizationOwnerDTO = organizationOwnerDTO;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Text form is delegated to StringHelper.toJsonString with the whole object, nested DTOs and
     * maps included.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
