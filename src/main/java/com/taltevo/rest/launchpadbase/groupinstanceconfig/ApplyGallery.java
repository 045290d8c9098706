/*
 * Holds one gallery setting, maxShowNum, as a nullable Integer with no range check, so zero,
 * negative or null values are stored unchanged.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

import com.taltevo.util.StringHelper;

public class ApplyGallery {
    public Integer maxShowNum;

    public ApplyGallery() {
    }

    public Integer getMaxShowNum() {
        return maxShowNum;
    }

    public void setMaxShowNum(Integer maxShowNum) {
        this.maxShowNum = maxShowNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
