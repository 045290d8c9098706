/*
 * Carries the device profile a client posts for statistics: one Long device time and thirteen
 * strings describing the device, its locale, network and screen. Every field is public and
 * nullable, and its accessors store and return the value unchanged, with no parsing or validation.
 */
package com.taltevo.rest.statistics.event;

/**
 * Parameters of the stat post device request.
 */
public class StatPostDeviceCommand {
    /**
     * Boxed Long, so an absent time stays null; the class fixes no unit or epoch.
     */
    public Long deviceTime;
    public String deviceId;
    public String deviceBrand;
    public String deviceModel;
    /**
     * Same field name and String type as StatLogUploadStrategyEnvironmentDTO.access, so values can
     * be matched with equals.
     */
    public String access;
    public String mc;
    public String imei;
    /**
     * country, language and carrier are free strings; no code list is enforced here.
     */
    public String country;
    public String language;
    public String carrier;
    public String osVersion;
    /**
     * Kept as free text; no time zone format is checked or parsed here.
     */
    public String timezone;
    public String sceneToken;
    /**
     * Held as one string rather than separate width and height numbers, so any split is left to
     * the reader.
     */
    public String resolution;

    public Long getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(Long deviceTime) {
        this.deviceTime = deviceTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
