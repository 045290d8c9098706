/*
 * Version request parameters: the caller's current VersionDTO plus locale and realm strings, all
 * stored as given.
 */
package com.taltevo.rest.version;

/**
 * Parameters of the version request request.
 */
public class VersionRequestCommand {
    /**
     * Stored by reference, so later changes to the VersionDTO that was passed in show through this
     * command.
     */
    public VersionDTO currentVersion;
    public String locale;
    public String realm;

    public VersionDTO getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(VersionDTO currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }
}
