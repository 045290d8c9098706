/*
 * Holds a start and an end as nullable Longs; nothing orders them, so rangeStart may exceed
 * rangeEnd and either may be null. toString uses StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Data of a range.
 */
public class RangeDTO {
    public Long rangeStart;
    public Long rangeEnd;

    public Long getRangeStart() {
        return rangeStart;
    }

    public void setRangeStart(Long rangeStart) {
        this.rangeStart = rangeStart;
    }

    public Long getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeEnd(Long rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
