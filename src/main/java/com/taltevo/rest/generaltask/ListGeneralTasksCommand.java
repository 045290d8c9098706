/*
 * Bundles the filter, sort and paging inputs for listing general tasks. Text and type filters sit
 * beside Byte codes for relation type, status and order type. Deadline and operation time come as
 * GeneralTaskFilterTimeDTO objects, while create time is a plain list of longs. Paging takes an
 * anchor and a page size instead of an offset.
 */
package com.taltevo.rest.generaltask;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of the list general tasks request.
 */
public class ListGeneralTasksCommand {
    public String searchText;
    public Byte relationType;
    public String taskType;
    public Byte status;
    public Byte orderType;
    /**
     * A Long, so it can be left null; it has the same type as the nextPageAnchor field of
     * ListGeneralTasksResponse.
     */
    public Long pageAnchor;
    public Integer pageSize;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances, and
     * a List of another kind must be copied into an ArrayList first.
     */
    public ArrayList<Long> hiddenModules;
    public Long organizationId;
    public String serviceType;
    public GeneralTaskFilterTimeDTO deadline;
    public GeneralTaskFilterTimeDTO operationTime;
    /**
     * Unlike deadline and operationTime, create time is a bare list of longs; nothing in this
     * class fixes how many entries it holds or in what order.
     */
    public List<Long> createTime;
    public String locationType;
    /**
     * Boxed Long: left unset it stays null, not zero.
     */
    public Long originAppId;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public Byte getRelationType() {
        return relationType;
    }

    public void setRelationType(Byte relationType) {
        this.relationType = relationType;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getOrderType() {
        return orderType;
    }

    public void setOrderType(Byte orderType) {
        this.orderType = orderType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public ArrayList<Long> getHiddenModules() {
        return hiddenModules;
    }

    public void setHiddenModules(ArrayList<Long> hiddenModules) {
        this.hiddenModules = hiddenModules;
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

    public List<Long> getCreateTime() {
        return createTime;
    }

    public void setCreateTime(List<Long> createTime) {
        this.createTime = createTime;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public Long getOriginAppId() {
        return originAppId;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }
}
