/*
 * Carries the parameters for listing banners: an instance config string and an AppContext. The
 * public fields can be set directly or through the setters.
 */
package com.taltevo.rest.launchpadbase;

/**
 * Parameters of the list banners request.
 */
public class ListBannersCommand {
    public String instanceConfig;
    public AppContext context;

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public AppContext getContext() {
        return context;
    }

    public void setContext(AppContext context) {
        this.context = context;
    }
}
