package com.taltevo.rest.asset;

/**
 * What a subtraction applies to. It uses the same table-name codes as AssetItemFineType.
 */
public enum AssetSubtractionType {
    item("eh_payment_bill_items"),
    lateFine("eh_payment_late_fine");

    private String code;


    AssetSubtractionType(String code) {
        this.code = code;
    }


    public String getCode() {
        return code;
    }

    /**
     * This is an instance method, so a constant is needed to call it. It returns null for an
     * unknown or null code.
     */
    public AssetSubtractionType fromCode(String code) {
        for (AssetSubtractionType assetSubtractionType : values()) {
            if (assetSubtractionType.code.equals(code)) {
                return assetSubtractionType;
            }
        }
        return null;
    }
}
