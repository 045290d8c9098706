/*
 * Carries an app key, a type string and a URI for an app service access request, each as a public
 * field with a getter and a setter.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the app service access request.
 */
public class AppServiceAccessCommand {
    public String appKey;
    public String type;
    public String uri;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
