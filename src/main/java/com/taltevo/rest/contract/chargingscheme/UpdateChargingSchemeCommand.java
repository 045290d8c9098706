/*
 * Holds the input for updating one charging scheme: the scheme id, which is the only field with a
 * constraint, plus namespace, owner, organisation, name, category and the scheme's item list. Each
 * field is public and also has a getter and setter, so code that writes the field directly and
 * code that uses the accessors read and write the same value.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class UpdateChargingSchemeCommand {

    public Integer namespaceId;
    @NotNull
    public Long schemeId;
    public Long ownerId;
    public String ownerType;
    public Long orgId;
    public String name;
    public Long categoryId;

    /**
     * Generic type arguments are erased at runtime, so the annotation names the list's element
     * class, ChargingSchemeItemDTO, explicitly.
     */
    @ItemType(ChargingSchemeItemDTO.class)
    public List<ChargingSchemeItemDTO> chargingSchemeItems;

    public Long getCategoryId() {
        return categoryId;
    }

    public List<ChargingSchemeItemDTO> getChargingSchemeItems() {
        return chargingSchemeItems;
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

    public Long getSchemeId() {
        return schemeId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingSchemeItems(List<ChargingSchemeItemDTO> chargingSchemeItems) {
        this.chargingSchemeItems = chargingSchemeItems;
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

    public void setSchemeId(Long schemeId) {
        this.schemeId = schemeId;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the text reflects every public field, including
     * the nested item list.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
