/*
 * Pairs one origin app id with the list of service type names chosen under it, the element type of
 * GeneralTaskFilterDTO.serviceTypes.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralTaskServiceTypeDTO {
    public Long originAppId;
    /**
     * Names are free strings; no lookup or de-duplication happens here.
     */
    public List<String> serviceTypeNames;

    public Long getOriginAppId() {
        return originAppId;
    }

    public List<String> getServiceTypeNames() {
        return serviceTypeNames;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }

    public void setServiceTypeNames(List<String> serviceTypeNames) {
        this.serviceTypeNames = serviceTypeNames;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
