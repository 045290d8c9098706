/*
 * Carries the input for creating a popup advertisement: a name, a namespace and project, a content
 * URI, a target given as a type and data pair, and two display limits that each pair a number with
 * a status byte. It holds no logic. Every field is public and can also be reached through a getter
 * and setter pair, and toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.dingzhi.inno;

import com.taltevo.util.StringHelper;

public class CreatePopupAdvertisementCommand {
    public String adName;
    public Integer namespaceId;
    public String adContentUri;
    public Long projectId;
    public String targetType;
    public String targetData;
    /**
     * intervalTime and dayShowTimes each travel with a separate Byte status. Nothing here ties a
     * number to its status, so a caller can set one without the other.
     */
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

    public Integer getIntervalTime() {
        return intervalTime;
    }

    public Byte getIntervalTimeStatus() {
        return intervalTimeStatus;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getProjectId() {
        return projectId;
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

    public void setIntervalTime(Integer intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setIntervalTimeStatus(Byte intervalTimeStatus) {
        this.intervalTimeStatus = intervalTimeStatus;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setTargetData(String targetData) {
        this.targetData = targetData;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }


    /**
     * Delegates to StringHelper, so the text form follows the same JSON rendering as the other
     * command and response classes here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
