/*
 * Carries one finance docking configuration: the owning namespace and owner, the docking mode and
 * type as byte codes, the external system's name, version, vendor and id, a server URL with an app
 * key and secret key, and an Excel template string. Access is through plain public fields or
 * matching getters and setters, and toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

public class FinanceDockingConfigDTO {
    /**
     * Boxed types let any field stay null when it has not been set.
     */
    public Long    id;
    public Integer namespaceId;
    public String  ownerType;
    public Long    ownerId;
    /**
     * ItemType names DockingModeEnum as the type associated with this byte code.
     */
    @ItemType(DockingModeEnum.class)
    public Byte    dockingMode;
    /**
     * ItemType names DockingTypeEnum as the type associated with this byte code.
     */
    @ItemType(DockingTypeEnum.class)
    public Byte    dockingType;
    public String  systemName;
    public String  systemVersion;
    public String  vendorName;
    public Long    systemId;
    public String  serverUrl;
    /**
     * The key pair is stored as plain strings alongside serverUrl.
     */
    public String  appKey;
    public String  secretKey;
    public String  excelTemplate;

    /**
     * Each getter and setter only reads or assigns its matching field, with no validation or
     * defaulting.
     */
    public String getAppKey() {
        return this.appKey;
    }

    public Byte getDockingMode() {
        return this.dockingMode;
    }

    public Byte getDockingType() {
        return this.dockingType;
    }

    public String getExcelTemplate() {
        return this.excelTemplate;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getNamespaceId() {
        return this.namespaceId;
    }

    public Long getOwnerId() {
        return this.ownerId;
    }

    public String getOwnerType() {
        return this.ownerType;
    }

    public String getSecretKey() {
        return this.secretKey;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    public Long getSystemId() {
        return this.systemId;
    }

    public String getSystemName() {
        return this.systemName;
    }

    public String getSystemVersion() {
        return this.systemVersion;
    }

    public String getVendorName() {
        return this.vendorName;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDockingMode(Byte dockingMode) {
        this.dockingMode = dockingMode;
    }

    public void setDockingType(Byte dockingType) {
        this.dockingType = dockingType;
    }

    public void setExcelTemplate(String excelTemplate) {
        this.excelTemplate = excelTemplate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setSystemId(Long systemId) {
        this.systemId = systemId;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the string form is JSON rather than field=value
     * pairs.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
