/*
 * Holds what a client gets back for one popup advertisement: its id, a content URL, the two
 * display limits with their status bytes, and a target URL. Unlike the command classes, it carries
 * a URL instead of a URI. It also has a single targetUrl instead of a target type and data pair,
 * so its shape differs from the input it relates to.
 */
package com.taltevo.rest.dingzhi.inno;

import com.taltevo.util.StringHelper;

public class GetPopupAdvertisementResponse {
    public Long id;

    public String adContentUrl;

    public Byte intervalTimeStatus;
    public Integer intervalTime;

    public Byte dayShowTimesStatus;
    public Integer dayShowTimes;

    /**
     * This one string takes the place of the targetType and targetData pair kept in
     * PopupAdvertisementConfigDTO.
     */
    public String targetUrl;

    public String getAdContentUrl() {
        return adContentUrl;
    }

    public Integer getDayShowTimes() {
        return dayShowTimes;
    }

    public Byte getDayShowTimesStatus() {
        return dayShowTimesStatus;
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

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setAdContentUrl(String adContentUrl) {
        this.adContentUrl = adContentUrl;
    }

    public void setDayShowTimes(Integer dayShowTimes) {
        this.dayShowTimes = dayShowTimes;
    }

    public void setDayShowTimesStatus(Byte dayShowTimesStatus) {
        this.dayShowTimesStatus = dayShowTimesStatus;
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

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
