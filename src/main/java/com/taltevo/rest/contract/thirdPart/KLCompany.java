/*
 * Pairs a company name with a UUID string as public fields with accessors, and toString gives the
 * JSON form via StringHelper.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

public class KLCompany {

    /**
     * company_name : 公司名称
     * company_uuid : 公司UUID
     */

    public String company_name;
    /**
     * Kept as a plain string; no format check is done here.
     */
    public String company_uuid;


    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_uuid() {
        return company_uuid;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_uuid(String company_uuid) {
        this.company_uuid = company_uuid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
