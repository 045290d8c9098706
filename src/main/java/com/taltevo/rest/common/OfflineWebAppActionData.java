/*
 * Pairs a realm string with an entry url string for an offline web app action. The two are
 * independent, and neither is validated.
 */
package com.taltevo.rest.common;

/**
 * Offline web app action data.
 */
public class OfflineWebAppActionData {
    public String realm;
    public String entryUrl;

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public String getEntryUrl() {
        return entryUrl;
    }

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }
}
