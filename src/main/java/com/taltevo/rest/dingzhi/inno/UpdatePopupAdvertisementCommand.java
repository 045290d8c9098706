/*
 * Carries the changes for an existing popup advertisement, picked out by id. It has the create
 * command's name, content URI, target and display-limit fields, plus id and enableStatus. It has
 * no namespaceId or projectId, so those cannot be changed through it. Fields are public with
 * matching getters and setters, and toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.dingzhi.inno;

import com.taltevo.util.StringHelper;

public class UpdatePopupAdvertisementCommand {
    /**
     * Identifies the config to change. It is the same kind of Long id that
     * PopupAdvertisementConfigDTO and GetPopupAdvertisementResponse carry.
     */
    public Long id;
    public String adName;
    public String adContentUri;
    /**
     * Every field is a wrapper type, so null stays distinct from 0 and a caller can leave any
     * field unset.
     */
    public Byte enableStatus;
    public String targetType;
    public String targetData;
    public Integer intervalTime;
    public Byte intervalTimeStatus;
    public Integer dayShowTimes;
    public Byte dayShowTimesStatus;

    public String getAdContentUri() {
        return adContentUri;
    }

    public String getAdName() {
        return adName;
    }

    public Integer getDayShowTimes() {
        return dayShowTimes;
    }

    public Byte getDayShowTimesStatus() {
        return dayShowTimesStatus;
    }

    public Byte getEnableStatus() {
        return enableStatus;
    }

    public Long getId() {
        return id;
    }

    public Integer getIntervalTime() {
        return intervalTime;
    }

    public Byte getIntervalTimeStatus() {
        return intervalTimeStatus;
    }

    public String getTargetData() {
        return targetData;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setAdContentUri(String adContentUri) {
        this.adContentUri = adContentUri;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setDayShowTimes(Integer dayShowTimes) {
        this.dayShowTimes = dayShowTimes;
    }

    public void setDayShowTimesStatus(Byte dayShowTimesStatus) {
        this.dayShowTimesStatus = dayShowTimesStatus;
    }

    public void setEnableStatus(Byte enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntervalTime(Integer intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setIntervalTimeStatus(Byte intervalTimeStatus) {
        this.intervalTimeStatus = intervalTimeStatus;
    }

    public void setTargetData(String targetData) {
        this.targetData = targetData;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
