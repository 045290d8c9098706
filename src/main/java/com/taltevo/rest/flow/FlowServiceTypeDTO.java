package com.taltevo.rest.flow;

/**
 * Data of a flow service type.
 */
public class FlowServiceTypeDTO {
    /**
     * Public field as well as accessors; null until set.
     */
    public String serviceName;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
