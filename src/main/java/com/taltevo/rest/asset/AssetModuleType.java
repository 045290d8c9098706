/*
 * Names three asset modules, charging items, charging standards and groups, each with a string
 * code and a lookup from that code.
 */
package com.taltevo.rest.asset;

public enum AssetModuleType {

    CHARGING_ITEM("chargingItems"),
    CHARGING_STANDARDS("chargingStandards"),
    GROUPS("groups");

    private String code;

    AssetModuleType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * An instance method that matches by equals over every constant; "groups" returns GROUPS,
     * while null or any unlisted string returns null.
     */
    public AssetModuleType fromCode(String code) {
        for (AssetModuleType assetModuleType : values()) {
            if (assetModuleType.code.equals(code)) {
                return assetModuleType;
            }
        }
        return null;
    }
}
