/*
 * Wraps a list of MeterNameAndConsumptionDTO entries. The setter stores the list reference and the
 * getter returns that same list, and toString goes through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetMeterAndConsumptionByAddressAndBatchIdDTO {

    public List<MeterNameAndConsumptionDTO> meterNameAndConsumptionDTOs;

    public List<MeterNameAndConsumptionDTO> getMeterNameAndConsumptionDTOs() {
        return meterNameAndConsumptionDTOs;
    }

    public void setMeterNameAndConsumptionDTOs(List<MeterNameAndConsumptionDTO> meterNameAndConsumptionDTOs) {
        this.meterNameAndConsumptionDTOs = meterNameAndConsumptionDTOs;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
