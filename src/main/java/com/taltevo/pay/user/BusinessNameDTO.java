/*
 * Holds one company name remark string, readable only through its getter.
 */
package com.taltevo.pay.user;

public class BusinessNameDTO {

    private String companyNameRemark;

    public String getCompanyNameRemark() {
        return companyNameRemark;
    }

}
