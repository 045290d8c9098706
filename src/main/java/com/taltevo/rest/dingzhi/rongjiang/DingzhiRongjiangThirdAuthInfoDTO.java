/*
 * Holds one set of third-party authentication details as six strings: site number, staff number,
 * real name, site name, site type and functional name. Fields keep upper-case names with
 * underscores, and the getters and setters repeat them verbatim, such as getSITE_NO. Renaming a
 * field therefore means renaming its accessors too. toString renders the object as JSON through
 * StringHelper.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

public class DingzhiRongjiangThirdAuthInfoDTO {
    public String SITE_NO;

    public String STAFF_NO;

    public String REAL_NAME;

    public String SITE_NAME;

    /**
     * Kept as raw text, with no parsing or validation here.
     */
    public String SITE_TYPE;

    public String FUNCTIONAL_NAME;

    public String getFUNCTIONAL_NAME() {
        return FUNCTIONAL_NAME;
    }

    public String getREAL_NAME() {
        return REAL_NAME;
    }

    public String getSITE_NAME() {
        return SITE_NAME;
    }

    public String getSITE_NO() {
        return SITE_NO;
    }

    public String getSITE_TYPE() {
        return SITE_TYPE;
    }

    public String getSTAFF_NO() {
        return STAFF_NO;
    }

    public void setFUNCTIONAL_NAME(String FUNCTIONAL_NAME) {
        this.FUNCTIONAL_NAME = FUNCTIONAL_NAME;
    }

    public void setREAL_NAME(String REAL_NAME) {
        this.REAL_NAME = REAL_NAME;
    }

    public void setSITE_NAME(String SITE_NAME) {
        this.SITE_NAME = SITE_NAME;
    }

    public void setSITE_NO(String SITE_NO) {
        this.SITE_NO = SITE_NO;
    }

    public void setSITE_TYPE(String SITE_TYPE) {
        this.SITE_TYPE = SITE_TYPE;
    }

    public void setSTAFF_NO(String STAFF_NO) {
        this.STAFF_NO = STAFF_NO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
