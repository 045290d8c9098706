/*
 * Carries one charging-scheme item in full detail: the ids of the scheme, charging item, standard
 * and period it points to, and those related objects in resolved form. It also holds the charge
 * window, the free and adjust flags, variable data, the attached apartments and its nested adjust
 * and free entries. Every field is public and also has a plain getter and setter, so both routes
 * read and write the same state. Nothing here checks values or keeps ids and objects in step, and
 * toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.asset.ChargingItemDTO;
import com.taltevo.rest.asset.ChargingItemPeriodDTO;
import com.taltevo.rest.asset.ChargingStandardDTO;
import com.taltevo.rest.asset.ListItemVariablesDTO;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ChargingSchemeItemDetailDTO {
    public Long id;
    public Long chargingSchemeId;
    /**
     * chargingItemId and the chargingItem object below are set independently: setChargingItem does
     * not update this id, so a caller that fills one must also fill the other if both are read
     * later.
     */
    public Long chargingItemId;
    public Long contractChargingItemId;
    public Long chargingStandardId;
    public Long chargingItemPeriodId;
    public String uniqueKey;
    /**
     * The start and expired times are stored exactly as given; the class does not check that start
     * precedes expiry or that either one is set.
     */
    public Long chargingStartTime;
    public Long chargingExpiredTime;
    /**
     * freeStatus and adjustStatus are Byte flags kept apart from the chargingSchemeFrees and
     * chargingSchemeAdjusts lists; setting a flag neither creates nor clears any list entry, and
     * either flag may be null.
     */
    public Byte freeStatus;
    public Byte adjustStatus;
    public Integer freeNumber;
    /**
     * chargingVariables holds variables as one String, while chargingItemVariables and
     * chargingItemTemplateVariables hold them as lists; no method here converts between the two
     * forms.
     */
    public String chargingVariables;
    public Byte oneTimeBillStatus;

    /**
     * ItemType names the list's element class because Java erases generic types at runtime,
     * leaving only List visible through reflection. The same holds for each annotated list below,
     * and changing an element type means changing its annotation with it.
     */
    @ItemType(BuildingApartmentDTO.class)
    public List<BuildingApartmentDTO> apartments;

    /**
     * These resolved objects stay null until a caller sets them, even when the matching id field
     * above is filled.
     */
    public ChargingItemDTO chargingItem;
    public ChargingStandardDTO chargingStandard;
    public ChargingItemPeriodDTO chargingItemPeriod;

    @ItemType(ChargingSchemeItemAdjustDetailDTO.class)
    public List<ChargingSchemeItemAdjustDetailDTO> chargingSchemeAdjusts;

    @ItemType(ChargingSchemeItemFreeDetailDTO.class)
    public List<ChargingSchemeItemFreeDetailDTO> chargingSchemeFrees;

    @ItemType(ListItemVariablesDTO.class)
    public List<ListItemVariablesDTO> chargingItemTemplateVariables;

    @ItemType(ListItemVariablesDTO.class)
    public List<ListItemVariablesDTO> chargingItemVariables;

    public String ownerType;

    public Long ownerId;

    public Long orgId;

    public Long categoryId;

    public Integer namespaceId;

    public Byte getAdjustStatus() {
        return adjustStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object; every list getter and setter in this class likewise passes the reference through
     * unchanged.
     */
    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getChargingExpiredTime() {
        return chargingExpiredTime;
    }

    public ChargingItemDTO getChargingItem() {
        return chargingItem;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public ChargingItemPeriodDTO getChargingItemPeriod() {
        return chargingItemPeriod;
    }

    public Long getChargingItemPeriodId() {
        return chargingItemPeriodId;
    }

    public List<ListItemVariablesDTO> getChargingItemTemplateVariables() {
        return chargingItemTemplateVariables;
    }

    public List<ListItemVariablesDTO> getChargingItemVariables() {
        return chargingItemVariables;
    }

    public List<ChargingSchemeItemAdjustDetailDTO> getChargingSchemeAdjusts() {
        return chargingSchemeAdjusts;
    }

    public List<ChargingSchemeItemFreeDetailDTO> getChargingSchemeFrees() {
        return chargingSchemeFrees;
    }

    public Long getChargingSchemeId() {
        return chargingSchemeId;
    }

    public ChargingStandardDTO getChargingStandard() {
        return chargingStandard;
    }

    public Long getChargingStandardId() {
        return chargingStandardId;
    }

    public Long getChargingStartTime() {
        return chargingStartTime;
    }

    public String getChargingVariables() {
        return chargingVariables;
    }

    public Long getContractChargingItemId() {
        return contractChargingItemId;
    }

    public Integer getFreeNumber() {
        return freeNumber;
    }

    public Byte getFreeStatus() {
        return freeStatus;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getOneTimeBillStatus() {
        return oneTimeBillStatus;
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

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setAdjustStatus(Byte adjustStatus) {
        this.adjustStatus = adjustStatus;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingExpiredTime(Long chargingExpiredTime) {
        this.chargingExpiredTime = chargingExpiredTime;
    }

    public void setChargingItem(ChargingItemDTO chargingItem) {
        this.chargingItem = chargingItem;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingItemPeriod(ChargingItemPeriodDTO chargingItemPeriod) {
        this.chargingItemPeriod = chargingItemPeriod;
    }

    public void setChargingItemPeriodId(Long chargingItemPeriodId) {
        this.chargingItemPeriodId = chargingItemPeriodId;
    }

    public void setChargingItemTemplateVariables(List<ListItemVariablesDTO> chargingItemTemplateVariables) {
        this.chargingItemTemplateVariables = chargingItemTemplateVariables;
    }

    public void setChargingItemVariables(List<ListItemVariablesDTO> chargingItemVariables) {
        this.chargingItemVariables = chargingItemVariables;
    }

    public void setChargingSchemeAdjusts(List<ChargingSchemeItemAdjustDetailDTO> chargingSchemeAdjusts) {
        this.chargingSchemeAdjusts = chargingSchemeAdjusts;
    }

    public void setChargingSchemeFrees(List<ChargingSchemeItemFreeDetailDTO> chargingSchemeFrees) {
        this.chargingSchemeFrees = chargingSchemeFrees;
    }

    public void setChargingSchemeId(Long chargingSchemeId) {
        this.chargingSchemeId = chargingSchemeId;
    }

    public void setChargingStandard(ChargingStandardDTO chargingStandard) {
        this.chargingStandard = chargingStandard;
    }

    public void setChargingStandardId(Long chargingStandardId) {
        this.chargingStandardId = chargingStandardId;
    }

    public void setChargingStartTime(Long chargingStartTime) {
        this.chargingStartTime = chargingStartTime;
    }

    public void setChargingVariables(String chargingVariables) {
        this.chargingVariables = chargingVariables;
    }

    public void setContractChargingItemId(Long contractChargingItemId) {
        this.contractChargingItemId = contractChargingItemId;
    }

    public void setFreeNumber(Integer freeNumber) {
        this.freeNumber = freeNumber;
    }

    public void setFreeStatus(Byte freeStatus) {
        this.freeStatus = freeStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOneTimeBillStatus(Byte oneTimeBillStatus) {
        this.oneTimeBillStatus = oneTimeBillStatus;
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

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so logging or string concatenation of this
        // object goes through that helper rather than Object's default form.
        return StringHelper.toJsonString(this);
    }
}
