/*
 * Pairs a resource number with the start and end times of its use. toString returns the JSON form
 * through StringHelper.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>endTime: 资源结束的时间</li>
 *     <li>startTime: 资源开始的时间</li>
 *     <li>resourceNumber: 资源号</li>
 * </ul>
 */
public class RentalNumberDTO {
    /**
     * Both times are nullable Longs. The class does not check that endTime comes after startTime.
     */
    public Long endTime;
    public Long startTime;
    public String resourceNumber;

    public RentalNumberDTO() {
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getResourceNumber() {
        return resourceNumber;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setResourceNumber(String resourceNumber) {
        this.resourceNumber = resourceNumber;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
