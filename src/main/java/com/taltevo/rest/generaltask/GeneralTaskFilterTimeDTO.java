/*
 * Holds a time window as nullable minTime and maxTime bounds plus a separate expiredTime value,
 * with plain accessors and a JSON toString.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public class GeneralTaskFilterTimeDTO {
    /**
     * No check keeps minTime at or below maxTime, and either bound may be null.
     */
    public Long minTime;
    public Long maxTime;
    public Long expiredTime;

    public Long getExpiredTime() {
        return expiredTime;
    }

    public Long getMaxTime() {
        return maxTime;
    }

    public Long getMinTime() {
        return minTime;
    }

    public void setExpiredTime(Long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setMaxTime(Long maxTime) {
        this.maxTime = maxTime;
    }

    public void setMinTime(Long minTime) {
        this.minTime = minTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
