/*
 * Mutable holder for one bank lookup row, pairing a code with a name at four levels: area, city,
 * bank and union bank. Fields are public and also exposed through plain getters and setters, so
 * callers may use either; no setter checks or converts its input, and every field starts as null.
 * GetBankNameRestResponse returns a list of these rows.
 */
package com.taltevo.rest.promotion.merchant;

public class PayBankNameCode {
    /**
     * Each code field sits beside its matching name field; nothing here keeps the two consistent,
     * so whoever fills a row must set both.
     */
    public String bankAreaCode;
    public String bankArea;
    public String bankCityCode;
    public String bankCity;
    public String bankCode;
    public String bankName;
    public String unionBankCode;
    public String unionBankName;

    public String getBankArea() {
        return this.bankArea;
    }

    public String getBankAreaCode() {
        return this.bankAreaCode;
    }

    public String getBankCity() {
        return this.bankCity;
    }

    public String getBankCityCode() {
        return this.bankCityCode;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getUnionBankCode() {
        return this.unionBankCode;
    }

    public String getUnionBankName() {
        return this.unionBankName;
    }

    public void setBankArea(String bankArea) {
        this.bankArea = bankArea;
    }

    public void setBankAreaCode(String bankAreaCode) {
        this.bankAreaCode = bankAreaCode;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setUnionBankCode(String unionBankCode) {
        this.unionBankCode = unionBankCode;
    }

    public void setUnionBankName(String unionBankName) {
        this.unionBankName = unionBankName;
    }
}
