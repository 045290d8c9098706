/*
 * Groups the criteria for filtering task lists: the chosen apps, status bytes, service types per
 * app, and two time windows, one over operation time and one over deadline, each a
 * GeneralTaskFilterTimeDTO.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralTaskFilterDTO {
    public List<GeneralTaskAppDTO> apps;
    /**
     * A list of status bytes; an unset list is null, not empty, and nothing here distinguishes the
     * two.
     */
    public List<Byte> status;
    public List<GeneralTaskServiceTypeDTO> serviceTypes;
    /**
     * The two windows share one type but are separate objects; setting one leaves the other null.
     */
    public GeneralTaskFilterTimeDTO operationTime;
    public GeneralTaskFilterTimeDTO deadline;

    public List<GeneralTaskAppDTO> getApps() {
        return apps;
    }

    public GeneralTaskFilterTimeDTO getDeadline() {
        return deadline;
    }

    public GeneralTaskFilterTimeDTO getOperationTime() {
        return operationTime;
    }

    public List<GeneralTaskServiceTypeDTO> getServiceTypes() {
        return serviceTypes;
    }

    public List<Byte> getStatus() {
        return status;
    }

    public void setApps(List<GeneralTaskAppDTO> apps) {
        this.apps = apps;
    }

    public void setDeadline(GeneralTaskFilterTimeDTO deadline) {
        this.deadline = deadline;
    }

    public void setOperationTime(GeneralTaskFilterTimeDTO operationTime) {
        this.operationTime = operationTime;
    }

    public void setServiceTypes(List<GeneralTaskServiceTypeDTO> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    public void setStatus(List<Byte> status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
