/*
 * Carries a site id, a Long ruleDate, a rental type, price type, package name and scene type for
 * the find rental site day status call; the same rental type, price type, package name and scene
 * type fields also appear in AddRentalBillCommand.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the find rental site day status call: one day of a site under a price package.
 */
public class FindRentalSiteDayStatusCommand {
    public Long rentalSiteId;
    /**
     * ruleDate is a bare Long; no unit or time zone is set or checked in this class.
     */
    public Long ruleDate;
    public Byte rentalType;
    /**
     * rentalType and priceType are boxed Bytes, null until set and limited to -128 to 127.
     */
    public Byte priceType;
    public String packageName;
    public String sceneType;

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public Long getRuleDate() {
        return ruleDate;
    }

    public void setRuleDate(Long ruleDate) {
        this.ruleDate = ruleDate;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public Byte getPriceType() {
        return priceType;
    }

    public void setPriceType(Byte priceType) {
        this.priceType = priceType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
