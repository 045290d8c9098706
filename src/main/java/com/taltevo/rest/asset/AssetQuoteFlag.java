/*
 * Yes or no flag keyed by the lowercase strings "yes" and "no".
 */
package com.taltevo.rest.asset;

public enum AssetQuoteFlag {
    YES("yes"),NO("no");

    public String code;

    AssetQuoteFlag(String code){
        this.code = code;
    }
    /**
     * This is an instance method, but it ignores its receiver and searches all constants. The
     * match is case-sensitive, so the string "YES" or null returns null.
     */
    public AssetQuoteFlag fromCode(String code){
        for(AssetQuoteFlag assetQuoteFlag : AssetQuoteFlag.values()) {
            if(assetQuoteFlag.getCode().equals(code)) {
                return assetQuoteFlag;
            }
        }
        return null;
    }
    public String getCode(){
        return code;
    }

}
