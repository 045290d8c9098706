/*
 * Result of a material request: an integer error code, flow and module ids and a new stock figure.
 * All four are nullable, and toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public class RequestMaterialFromAppResponse {

    /**
     * Nullable Integer with no default, so an unset code reads as null, not zero.
     */
    public Integer errorCode;
    public Long flowId;
    public Long moduleId;
    public Long newStocks;

    public Integer getErrorCode() {
        return errorCode;
    }

    public Long getFlowId() {
        return flowId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public Long getNewStocks() {
        return newStocks;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setNewStocks(Long newStocks) {
        this.newStocks = newStocks;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
