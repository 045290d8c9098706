/*
 * Version URL answer holding a download URL string and an upgrade description string, both null
 * until set.
 */
package com.taltevo.rest.version;

/**
 * Result of the version url request.
 */
public class VersionUrlResponse {
    /**
     * Any string is accepted here, and nothing checks that it is a well-formed URL.
     */
    public String downloadUrl;
    public String upgradeDescription;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }

    public void setUpgradeDescription(String upgradeDescription) {
        this.upgradeDescription = upgradeDescription;
    }
}
