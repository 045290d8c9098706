/*
 * Enumerates six charging item categories, each with a lowercase string code and a Chinese
 * description: property, shared-cost, energy, deposit, custom and late fee.
 */
package com.taltevo.rest.asset;

/**
 * <ul>
 *     <li>property_category 物业类</li>
 *     <li>public_category 公摊类</li>
 *     <li>energy_category 能耗类</li>
 *     <li>deposit_category 押金类</li>
 *     <li>custom_category 自定义类</li>
 *     <li>late_fee_category 滞纳金类</li>
 * </ul>
 */
public enum AssetChargingItemType {
    PROPERTY_CATEGORY("property_category", "物业类"), PUBLIC_CATEGORY("public_category", "公摊类"),
    ENERGY_CATEGORY("energy_category", "能耗类"), DEPOSIT_CATEGORY("deposit_category", "押金类"),
    CUSTOM_CATEGORY("custom_category", "自定义类"), LATE_FEE_CATEGORY("late_fee_category", "滞纳金类");

    public String code;
    public String description;

    AssetChargingItemType(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Scans all six constants and compares with equals, so lookup is case-sensitive:
     * "energy_category" yields ENERGY_CATEGORY, while "ENERGY_CATEGORY" or null yields null.
     */
    public static AssetChargingItemType fromCode(String code) {
        for (AssetChargingItemType type : AssetChargingItemType.values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

}
