/*
 * Holds six string values with upper-case names, each exposed through a public field and a
 * matching getter and setter. toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.user.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

public class DingzhiRongjiangThirdAuthInfoDTO {
    /**
     * The fields are public as well as having accessors, so callers can set them without the
     * setters. Nothing here validates, trims or defaults any value, so each field stays null until
     * set.
     */
    public String FUNCTIONAL_NAME;
    public String REAL_NAME;
    public String SITE_NAME;
    public String SITE_NO;
    public String SITE_TYPE;
    public String STAFF_NO;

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
        // The text is whatever JSON StringHelper produces for these fields, not a hand-built
        // format.
        return StringHelper.toJsonString(this);
    }
}
