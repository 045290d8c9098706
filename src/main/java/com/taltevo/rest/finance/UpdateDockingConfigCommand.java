/*
 * Request body for editing a connection to an external system. It holds the server URL, app key
 * and secret key, the system id, name, version and vendor, an Excel template, and a Byte docking
 * type and mode. These are scoped by owner and namespace, and the record is chosen by id. Fields
 * are public with matching getters and setters and carry no validation. toString passes the whole
 * object to StringHelper.toJsonString, so what it prints depends on how that helper serializes
 * these fields.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class UpdateDockingConfigCommand {

    /**
     * Selects the configuration to update; nothing in this class forbids null.
     */
    public Long id;
    public Long ownerId;
    public String ownerType;
    public String serverUrl;
    public String appKey;
    public String secretKey;
    public Long systemId;
    public String excelTemplate;
    public String systemName;

    /**
     * systemVersion and vendorName are declared after their accessors. Java allows members in any
     * order, so these accessors still read and write the fields declared below them.
     */
    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String systemVersion;

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String vendorName;

    /**
     * This and dockingMode are Byte wrappers, so each may be null when the caller omits it; this
     * class gives no meaning to particular values.
     */
    public Byte dockingType;

    public Byte dockingMode;
    public Integer namespaceId;

    public String getAppKey() {
        return appKey;
    }

    public Byte getDockingMode() {
        return dockingMode;
    }

    public Byte getDockingType() {
        return dockingType;
    }

    public String getExcelTemplate() {
        return excelTemplate;
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public Long getSystemId() {
        return systemId;
    }

    public String getSystemName() {
        return systemName;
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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
