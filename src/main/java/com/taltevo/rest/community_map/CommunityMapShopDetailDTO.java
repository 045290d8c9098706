/*
 * Holds the detail view of one shop on the community map as eight plain string fields: avatar URL,
 * name, contact phone, building and apartment names, type, opening hours and description.
 */
package com.taltevo.rest.community_map;

/**
 * Data of a community map shop detail.
 */
public class CommunityMapShopDetailDTO {
    public String shopAvatarUrl;
    public String shopName;
    public String contactPhone;
    /**
     * Building and apartment appear here as names only, not as ids or nested DTOs, so they can be
     * shown without a lookup.
     */
    public String buildingName;
    public String apartmentName;
    /**
     * The shop type is a plain string; no enum or check in this class constrains it.
     */
    public String shopType;
    /**
     * Business hours are free text, and nothing here parses them or checks their format.
     */
    public String businessHours;
    public String description;

    public String getShopAvatarUrl() {
        return shopAvatarUrl;
    }

    public void setShopAvatarUrl(String shopAvatarUrl) {
        this.shopAvatarUrl = shopAvatarUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
