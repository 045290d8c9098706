/*
 * Records one synchronization run. It holds start and end times, a type code, a result code and
 * the list of errors found. All fields are nullable, so a record can describe a run that has not
 * finished.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FinanceVoucherSynchronizeRecordDTO {

    public Long id;

    /**
     * Plain Long values with no unit fixed here. Nothing in this class checks that endTime comes
     * after startTime.
     */
    public Long startTime;

    public Long endTime;

    /**
     * Both type and result are Byte codes whose values are not defined in this class.
     */
    public Byte synchronizeType;

    public Byte synchronizeResult;

    /**
     * Passed by reference. It may be null as well as empty, since no default list is given.
     */
    public List<SynchronizeErrorResultDTO> errorResultDTOList;

    public Long getEndTime() {
        return endTime;
    }

    public List<SynchronizeErrorResultDTO> getErrorResultDTOList() {
        return errorResultDTOList;
    }

    public Long getId() {
        return id;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Byte getSynchronizeResult() {
        return synchronizeResult;
    }

    public Byte getSynchronizeType() {
        return synchronizeType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setErrorResultDTOList(List<SynchronizeErrorResultDTO> errorResultDTOList) {
        this.errorResultDTOList = errorResultDTOList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setSynchronizeResult(Byte synchronizeResult) {
        this.synchronizeResult = synchronizeResult;
    }

    public void setSynchronizeType(Byte synchronizeType) {
        this.synchronizeType = synchronizeType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
