/*
 * Result payload for the system info call: a flat holder of configuration values and index lists
 * that is filled through setters or the public fields and read back unchanged. No value is checked
 * or derived here, and every field starts as null until it is set.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.launchpadbase.IndexDTO;

import java.util.List;

/**
 * Result of the system info request.
 */
public class SystemInfoResponse {
    public ContentCacheConfigDTO contentCacheConfig;
    /**
     * indexDtos and customIndexDtos share the IndexDTO element type but are separate fields, so
     * filling one leaves the other null.
     */
    public List<IndexDTO> indexDtos;
    public List<IndexDTO> customIndexDtos;
    public String securityPayServer;
    public String scanForLogonServer;
    public String uploadUrlInBrowser;
    /**
     * The boxed Long, Integer and Byte fields can be null, so a reader must check them before
     * unboxing or it gets a NullPointerException.
     */
    public Long paymentPlatform;
    public Integer sceneShowType;
    /**
     * authPopupConfig and indexFlag are Bytes with no range check, so any value from -128 to 127
     * is accepted.
     */
    public Byte authPopupConfig;
    public Byte indexFlag;
    public Integer clientAddressMode;
    public Integer addressDialogStyle;
    /**
     * The list is kept by reference: the setter stores the caller's list object, so any change the
     * caller makes to it afterwards shows up here.
     */
    public List<String> accessPoints;
    public String contentServer;

    public ContentCacheConfigDTO getContentCacheConfig() {
        return contentCacheConfig;
    }

    public void setContentCacheConfig(ContentCacheConfigDTO contentCacheConfig) {
        this.contentCacheConfig = contentCacheConfig;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that mutates the result
     * changes this response's content.
     */
    public List<IndexDTO> getIndexDtos() {
        return indexDtos;
    }

    public void setIndexDtos(List<IndexDTO> indexDtos) {
        this.indexDtos = indexDtos;
    }

    public List<IndexDTO> getCustomIndexDtos() {
        return customIndexDtos;
    }

    public void setCustomIndexDtos(List<IndexDTO> customIndexDtos) {
        this.customIndexDtos = customIndexDtos;
    }

    public String getSecurityPayServer() {
        return securityPayServer;
    }

    public void setSecurityPayServer(String securityPayServer) {
        this.securityPayServer = securityPayServer;
    }

    public String getScanForLogonServer() {
        return scanForLogonServer;
    }

    public void setScanForLogonServer(String scanForLogonServer) {
        this.scanForLogonServer = scanForLogonServer;
    }

    public String getUploadUrlInBrowser() {
        return uploadUrlInBrowser;
    }

    public void setUploadUrlInBrowser(String uploadUrlInBrowser) {
        this.uploadUrlInBrowser = uploadUrlInBrowser;
    }

    public Long getPaymentPlatform() {
        return paymentPlatform;
    }

    public void setPaymentPlatform(Long paymentPlatform) {
        this.paymentPlatform = paymentPlatform;
    }

    public Integer getSceneShowType() {
        return sceneShowType;
    }

    public void setSceneShowType(Integer sceneShowType) {
        this.sceneShowType = sceneShowType;
    }

    public Byte getAuthPopupConfig() {
        return authPopupConfig;
    }

    public void setAuthPopupConfig(Byte authPopupConfig) {
        this.authPopupConfig = authPopupConfig;
    }

    public Byte getIndexFlag() {
        return indexFlag;
    }

    public void setIndexFlag(Byte indexFlag) {
        this.indexFlag = indexFlag;
    }

    public Integer getClientAddressMode() {
        return clientAddressMode;
    }

    public void setClientAddressMode(Integer clientAddressMode) {
        this.clientAddressMode = clientAddressMode;
    }

    public Integer getAddressDialogStyle() {
        return addressDialogStyle;
    }

    public void setAddressDialogStyle(Integer addressDialogStyle) {
        this.addressDialogStyle = addressDialogStyle;
    }

    public List<String> getAccessPoints() {
        return accessPoints;
    }

    public void setAccessPoints(List<String> accessPoints) {
        this.accessPoints = accessPoints;
    }

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }
}
