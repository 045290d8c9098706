/*
 * Holds the four string settings a REST client is configured with: app key, app secret, connect
 * URL and system tag. All four are public mutable fields, also reachable through getters and
 * setters. Because equals and hashCode read those same fields, changing one after the object is
 * placed in a hash-based collection changes its hash. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.http;

import com.taltevo.util.StringHelper;

public class RestClientSettings {
    /**
     * Used as the system tag by the three-argument constructor and returned by
     * getDefaultSystemTag.
     */
    public static final String DEFAULT_SYSTEM_TAG = "none";

    public String appKey;
    public String appSecret;
    public String connectUrl;
    public String systemTag;

    /**
     * Leaves every field null, including systemTag, unlike the three-argument form.
     */
    public RestClientSettings() {
    }

    public RestClientSettings(String appKey, String appSecret, String connectUrl) {
        // Fills systemTag with DEFAULT_SYSTEM_TAG, so a caller that omits the tag still gets a
        // non-null value.
        this(appKey,appSecret,connectUrl,DEFAULT_SYSTEM_TAG);
    }

    public RestClientSettings(String appKey, String appSecret, String connectUrl, String systemTag) {
        super();
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.connectUrl = connectUrl;
        this.systemTag = systemTag;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getConnectUrl() {
        return connectUrl;
    }

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }
    
    public String getSystemTag() {
        return systemTag;
    }

    public void setSystemTag(String systemTag) {
        this.systemTag = systemTag;
    }

    public static String getDefaultSystemTag() {
        return DEFAULT_SYSTEM_TAG;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order appKey, appSecret, connectUrl, systemTag, with a null
        // field adding 0; with all four null the result is 31 to the fourth power, 923521.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((appKey == null) ? 0 : appKey.hashCode());
        result = prime * result
                + ((appSecret == null) ? 0 : appSecret.hashCode());
        result = prime * result
                + ((connectUrl == null) ? 0 : connectUrl.hashCode());
        result = prime * result
                + ((systemTag == null) ? 0 : systemTag.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a RestClientSettings even when every field matches.
        if (RestClientSettings.class != obj.getClass())
            return false;
        RestClientSettings other = (RestClientSettings) obj;
        // Each field is compared null-safely: two nulls match, while null against a value does
        // not.
        if (appKey == null) {
            if (other.appKey != null)
                return false;
        } else if (!appKey.equals(other.appKey))
            return false;
        if (appSecret == null) {
            if (other.appSecret != null)
                return false;
        } else if (!appSecret.equals(other.appSecret))
            return false;
        if (connectUrl == null) {
            if (other.connectUrl != null)
                return false;
        } else if (!connectUrl.equals(other.connectUrl))
            return false;
        if (systemTag == null) {
            if (other.systemTag != null)
                return false;
        } else if (!systemTag.equals(other.systemTag))
            return false;
        return true;
    }

}
