package com.taltevo.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

/**
 * Data of a parking xlt fix record period.
 */
public class ParkingXltFixRecordPeriodDTO {

    /**
     * Declares no fields, so every instance holds the same, empty state.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
