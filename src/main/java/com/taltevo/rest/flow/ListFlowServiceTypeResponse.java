package com.taltevo.rest.flow;

import java.util.List;

/**
 * Result of the list flow service type request.
 */
public class ListFlowServiceTypeResponse {
    /**
     * Held by reference; the getter returns the same list, not a copy.
     */
    public List<FlowServiceTypeDTO> serviceTypes;

    public List<FlowServiceTypeDTO> getServiceTypes() {
        return serviceTypes;
    }

    public void setServiceTypes(List<FlowServiceTypeDTO> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }
}
