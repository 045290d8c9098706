/*
 * Holds one charging scheme together with its list of item details, tied to a contract through
 * contractId. It is a plain field holder like ChargingSchemeDTO, but updateTime here is a
 * Timestamp and the items come as a nested list. Getters and setters pass values through
 * unchanged, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class ChargingSchemeDetailDTO {
    public Long id;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    public Long categoryId;
    public String name;
    public Long creatorUid;
    public String creatorName;
    public Timestamp createTime;
    public Long updateUid;
    public String updateName;
    public Timestamp updateTime;
    /**
     * Only this detail form carries contractId; the summary form has no such field.
     */
    public Long contractId;

    /**
     * The annotation names ChargingSchemeItemDetailDTO as the element class of the list, because
     * the generic type alone is erased at run time.
     */
    @ItemType(ChargingSchemeItemDetailDTO.class)
    public List<ChargingSchemeItemDetailDTO> chargingSchemeItems;

    /**
     * Every field starts null, including the items list, so code reading chargingSchemeItems must
     * handle null as well as an empty list.
     */
    public ChargingSchemeDetailDTO() {
    }

    public Long getCategoryId() {
        return categoryId;
    }

    /**
     * This returns the stored list itself, so a caller that adds or removes items changes this
     * object's contents.
     */
    public List<ChargingSchemeItemDetailDTO> getChargingSchemeItems() {
        return chargingSchemeItems;
    }

    public Long getContractId() {
        return contractId;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getUpdateName() {
        return updateName;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public Long getUpdateUid() {
        return updateUid;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * This stores the given reference without copying it, so later changes to the caller's list
     * show up here.
     */
    public void setChargingSchemeItems(List<ChargingSchemeItemDetailDTO> chargingSchemeItems) {
        this.chargingSchemeItems = chargingSchemeItems;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUid(Long updateUid) {
        this.updateUid = updateUid;
    }

    /**
     * The text form is StringHelper.toJsonString applied to the whole object, including the nested
     * item list.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
