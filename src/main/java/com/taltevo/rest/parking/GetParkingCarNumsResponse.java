package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Reply of the get parking car nums call.
 */
public class GetParkingCarNumsResponse {
    /**
     * A boxed Integer, so a missing count is null rather than 0. Unboxing it without a check
     * throws NullPointerException.
     */
    public Integer carNum;

    public Integer getCarNum() {
        return carNum;
    }

    public void setCarNum(Integer carNum) {
        this.carNum = carNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
