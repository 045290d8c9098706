/*
 * Carries the fields for creating a charging scheme: an id, namespace, organization, category,
 * name, owner type and id, and the list of scheme items. Unlike the check, delete and get
 * commands, no field here carries NotNull, so any of them may arrive null, including the item
 * list.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateChargingSchemeCommand {
    public Long id;

    public Integer namespaceId;

    public Long orgId;

    public Long categoryId;

    public String name;

    public String ownerType;

    public Long ownerId;

    /**
     * ItemType records ChargingSchemeItemDTO as the element class, which generic erasure would
     * otherwise hide at runtime; the list is stored and returned by reference, not copied.
     */
    @ItemType(ChargingSchemeItemDTO.class)
    public List<ChargingSchemeItemDTO> chargingSchemeItems;

    public Long getCategoryId() {
        return categoryId;
    }

    public List<ChargingSchemeItemDTO> getChargingSchemeItems() {
        return chargingSchemeItems;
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

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingSchemeItems(List<ChargingSchemeItemDTO> chargingSchemeItems) {
        this.chargingSchemeItems = chargingSchemeItems;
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

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString rather than Object's default form.
        return StringHelper.toJsonString(this);
    }
}
