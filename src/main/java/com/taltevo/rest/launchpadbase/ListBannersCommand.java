package com.taltevo.rest.launchpadbase;

/**
 * Parameters of the list banners request.
 */
public class ListBannersCommand {
    public String instanceConfig;

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }
}
