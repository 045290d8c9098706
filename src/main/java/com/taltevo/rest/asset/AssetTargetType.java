package com.taltevo.rest.asset;

/**
 * Kind of bill target. Each code names the user or organization table.
 */
public enum AssetTargetType {
    USER("eh_user"),
    ORGANIZATION("eh_organization");

    private String code;


    AssetTargetType(String code) {
        this.code = code;
    }


    public String getCode() {
        return code;
    }

    /**
     * This is an instance method, so a constant is needed to call it. It returns null for an
     * unknown or null code.
     */
    public AssetTargetType fromCode(String code) {
        for (AssetTargetType assetTargetType : values()) {
            if (assetTargetType.code.equals(code)) {
                return assetTargetType;
            }
        }
        return null;
    }
}
