/*
 * Pairs a service type string with a service URI string; neither is checked against
 * ForumServiceType, so any text, including null, is stored as given.
 */
package com.taltevo.rest.forum;

/**
 * Data of a forum service type.
 */
public class ForumServiceTypeDTO {
    public String serviceUri;
    public String serviceType;

    public String getServiceUri() {
        return serviceUri;
    }

    public void setServiceUri(String serviceUri) {
        this.serviceUri = serviceUri;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
