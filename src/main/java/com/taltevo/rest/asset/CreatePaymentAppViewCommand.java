/*
 * Carries the input for creating a payment app view: a selected flag, the list of view items, and
 * owner, namespace, organization, category and app identifiers. Its explicit constructor is empty,
 * so every field starts as null, and each field has a plain getter and setter that only read or
 * assign. It defines no toString.
 */
package com.taltevo.rest.asset;

import java.util.List;

public class CreatePaymentAppViewCommand {
    public Byte selectedFlag;
    /**
     * viewItems is stored and returned by reference; order and duplicates in the list are kept
     * exactly as the caller supplied them.
     */
    public List<String> viewItems;
    public String ownerType;
    public Long ownerId;
    public Integer namespaceId;
    public Long organizationId;
    public Long categoryId;
    public Long appId;

    public CreatePaymentAppViewCommand() {
    }

    public Long getAppId() {
        return appId;
    }

    public Long getCategoryId() {
        return categoryId;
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

    public Byte getSelectedFlag() {
        return selectedFlag;
    }

    public List<String> getViewItems() {
        return viewItems;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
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

    public void setSelectedFlag(Byte selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public void setViewItems(List<String> viewItems) {
        this.viewItems = viewItems;
    }
}
