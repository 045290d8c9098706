/*
 * Two owner kinds, each keyed by a lowercase string code.
 */
package com.taltevo.rest.asset;

public enum AssetOwnerType {

    ORGANIZATION("organization"), COMMUNITY("community");

    public String code;

    AssetOwnerType(String code) {
        this.code = code;
    }

    /**
     * This is an instance method, so it must be called on some constant. The receiver is ignored,
     * all constants are searched, and null is returned when nothing matches.
     */
    public AssetOwnerType fromCode(String code) {
        for (AssetOwnerType assetOwnerType : AssetOwnerType.values()) {
            if (assetOwnerType.getCode().equals(code)) {
                return assetOwnerType;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}
