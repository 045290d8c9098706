/*
 * Holds one download url string per mobile platform, Android and iOS. The two are independent, and
 * either may be null, since nothing requires both to be set.
 */
package com.taltevo.rest.common;

/**
 * Down app action data.
 */
public class DownAppActionData {
    public String androidUrl;
    public String iosUrl;

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getIosUrl() {
        return iosUrl;
    }

    public void setIosUrl(String iosUrl) {
        this.iosUrl = iosUrl;
    }
}
