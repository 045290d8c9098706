/*
 * Names two fine-related kinds, bill items and late fines, each tied to a fixed string code, with
 * a lookup back from that code.
 */
package com.taltevo.rest.asset;

public enum AssetItemFineType {
    item("eh_payment_bill_items"),
    lateFine("eh_payment_late_fine");

    private String code;


    AssetItemFineType(String code) {
        this.code = code;
    }


    public String getCode() {
        return code;
    }

    /**
     * Instance method comparing by equals, so a null or unknown code returns null and
     * "eh_payment_late_fine" returns lateFine.
     */
    public AssetItemFineType fromCode(String code) {
        for (AssetItemFineType assetItemFineType : values()) {
            if (assetItemFineType.code.equals(code)) {
                return assetItemFineType;
            }
        }
        return null;
    }

}
