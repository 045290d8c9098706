/*
 * Carries one app category record as plain public fields with matching getters and setters, and
 * turns itself into text through StringHelper.toJsonString. No field is checked or given a
 * default, so each value stays null until it is set.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class AppCategoryDataDTO {
    /**
     * Every field uses a boxed type, so an unset value reads as null and stays distinct from zero;
     * for example, an unset leafFlag gives null, not 0.
     */
    public Byte appType;
    public Long defaultOrder;
    public Long id;
    public Byte leafFlag;
    public Byte locationType;
    public String name;
    public Long parentId;


    public Byte getAppType() {
        return appType;
    }


    public Long getDefaultOrder() {
        return defaultOrder;
    }


    public Long getId() {
        return id;
    }


    public Byte getLeafFlag() {
        return leafFlag;
    }


    public Byte getLocationType() {
        return locationType;
    }


    public String getName() {
        return name;
    }


    public Long getParentId() {
        return parentId;
    }

    public void setAppType(Byte appType) {
        this.appType = appType;
    }


    public void setDefaultOrder(Long defaultOrder) {
        this.defaultOrder = defaultOrder;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setLeafFlag(Byte leafFlag) {
        this.leafFlag = leafFlag;
    }


    public void setLocationType(Byte locationType) {
        this.locationType = locationType;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        // Hands the whole object to StringHelper, so the text is whatever that helper produces
        // from these fields.
        return StringHelper.toJsonString(this);
    }
}
