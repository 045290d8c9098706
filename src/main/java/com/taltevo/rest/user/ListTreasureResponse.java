/*
 * Holds an activity list style value plus a business URL and realm string, each a plain field with
 * accessors.
 */
package com.taltevo.rest.user;

/**
 * Result of the list treasure request.
 */
public class ListTreasureResponse {
    /**
     * Stored as a boxed Byte; nothing here limits its range, and an unset value reads as null.
     */
    public Byte activityDefaultListStyle;
    public String businessUrl;
    public String businessRealm;

    public Byte getActivityDefaultListStyle() {
        return activityDefaultListStyle;
    }

    public void setActivityDefaultListStyle(Byte activityDefaultListStyle) {
        this.activityDefaultListStyle = activityDefaultListStyle;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public String getBusinessRealm() {
        return businessRealm;
    }

    public void setBusinessRealm(String businessRealm) {
        this.businessRealm = businessRealm;
    }
}
