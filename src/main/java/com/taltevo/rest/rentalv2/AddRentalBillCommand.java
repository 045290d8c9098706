/*
 * Describes which site is to be billed and under which rental type, price type, package, scene and
 * resource type, together with a list of RentalBillRuleDTO entries; every member is a public field
 * with a pass-through getter and setter, and toString defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the add rental bill call: the bill of the chosen slots of a site.
 */
public class AddRentalBillCommand {
    public Long rentalSiteId;
    public Byte rentalType;
    public Byte priceType;
    public String packageName;
    public String sceneType;
    public String resourceType;
    /**
     * Stays null until set; nothing here guards against a null or empty list or against duplicate
     * entries.
     */
    public List<RentalBillRuleDTO> rules;

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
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

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public List<RentalBillRuleDTO> getRules() {
        return rules;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * command.
     */
    public void setRules(List<RentalBillRuleDTO> rules) {
        this.rules = rules;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
