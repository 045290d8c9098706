/*
 * Carries the filters for counting general tasks: relation type, organization, service type,
 * status, origin app and location type, plus deadline and operation-time windows as
 * GeneralTaskFilterTimeDTO and a create time list. It only stores values; every filter is public,
 * boxed and null until set, and no accessor checks or normalizes input.
 */
package com.taltevo.rest.generaltask;

import java.util.List;

/**
 * Parameters of the count general tasks request.
 */
public class CountGeneralTasksCommand {
    /**
     * relationType and status are boxed Bytes, limited to -128 to 127, with null meaning not set.
     */
    public Byte relationType;
    public Long organizationId;
    public String serviceType;
    /**
     * deadline and operationTime share the same filter DTO type, so both windows are given in one
     * shape.
     */
    public GeneralTaskFilterTimeDTO deadline;
    public GeneralTaskFilterTimeDTO operationTime;
    public Byte status;
    /**
     * createTime is a bare list of Long values with no enforced length or order, unlike the two
     * DTO-based time filters, so a reader that treats it as a range must check its size first.
     */
    public List<Long> createTime;
    public Long originAppId;
    public String locationType;

    public Byte getRelationType() {
        return relationType;
    }

    public void setRelationType(Byte relationType) {
        this.relationType = relationType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public GeneralTaskFilterTimeDTO getDeadline() {
        return deadline;
    }

    public void setDeadline(GeneralTaskFilterTimeDTO deadline) {
        this.deadline = deadline;
    }

    public GeneralTaskFilterTimeDTO getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(GeneralTaskFilterTimeDTO operationTime) {
        this.operationTime = operationTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public List<Long> getCreateTime() {
        return createTime;
    }

    public void setCreateTime(List<Long> createTime) {
        this.createTime = createTime;
    }

    public Long getOriginAppId() {
        return originAppId;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }
}
