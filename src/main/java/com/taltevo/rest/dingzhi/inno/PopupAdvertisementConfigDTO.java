/*
 * Describes one stored popup advertisement configuration and combines the fields of the create and
 * update commands. It holds an id, namespace, project, name and enable status, content kept as
 * both a URI and a URL, a target type and data pair, and the two display limits with their status
 * bytes. Every field is public and also has a getter and setter, and toString serialises the
 * object to JSON through StringHelper.
 */
package com.taltevo.rest.dingzhi.inno;

import com.taltevo.util.StringHelper;

public class PopupAdvertisementConfigDTO {
    public Long id;
    public Integer namespaceId;
    public String adName;

    /**
     * enableStatus is present in the update command but absent from the create command.
     */
    public Byte enableStatus;
    /**
     * Content is kept twice: adContentUri matches the field the commands send, and adContentUrl
     * matches the one GetPopupAdvertisementResponse exposes. The two are set independently, and
     * nothing here keeps them in step.
     */
    public String adContentUri;
    public String adContentUrl;

    public Long projectId;
    public String targetType;
    public String targetData;

    /**
     * Each display limit is a status byte paired with a number, mirroring both commands and the
     * get response field for field.
     */
    public Byte intervalTimeStatus;
    public Integer intervalTime;

    public Byte dayShowTimesStatus;
    public Integer dayShowTimes;

    public String getAdContentUri() {
        return adContentUri;
    }

    public String getAdContentUrl() {
        return adContentUrl;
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

    public void setAdContentUrl(String adContentUrl) {
        this.adContentUrl = adContentUrl;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
