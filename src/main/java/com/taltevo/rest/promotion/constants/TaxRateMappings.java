/*
 * Pairs each tax classification code string with a tax rate; fromCode looks a constant up by exact
 * string match.
 */
package com.taltevo.rest.promotion.constants;

/**
 * 税收分类映射
 */
public enum TaxRateMappings {
    RENTAL("3040502029902000000",0.05),
    SERVICE("3049900000000000000",0.06);

    public String code;
    public Double taxRate;

    TaxRateMappings(String code,Double taxRate){
        this.code = code;
        this.taxRate = taxRate;
    }

    public static TaxRateMappings fromCode(String code) {
        if(null == code) {
            return null;
        }

        for(TaxRateMappings val : TaxRateMappings.values()) {
            // Uses String equals rather than ==, so a code built at runtime still matches; a null
            // code returns before the loop and an unmatched code returns null.
            if(val.getCode().equals(code)) {
                return val;
            }
        }

        return null;
    }

    public String getCode() {
        return code;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }
}
