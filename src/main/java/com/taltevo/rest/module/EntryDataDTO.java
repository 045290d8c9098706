/*
 * Carries one entry record: its own id, the module and app category it refers to, its display name
 * and icon, an ordering value and several Byte-coded type fields. Values are stored exactly as
 * set, with no checks. toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class EntryDataDTO {
    /**
     * appCategoryId and moduleId are Long ids of other records. moduleName is stored separately
     * from moduleId, so the two can disagree if only one of them is set.
     */
    public Long appCategoryId;
    public String dataType;
    /**
     * This is an Integer here, but AppCategoryDataDTO keeps defaultOrder as a Long, so copying
     * between the two classes needs an explicit conversion.
     */
    public Integer defaultOrder;
    public String entryName;
    public String iconUri;
    public Long id;
    /**
     * locationType, sceneType and terminalType are Byte codes, and this class enforces no set of
     * allowed values for any of them.
     */
    public Byte locationType;
    public Long moduleId;
    public String moduleName;
    public Byte sceneType;
    public Byte terminalType;


    public Long getAppCategoryId() {
        return appCategoryId;
    }


    public String getDataType() {
        return dataType;
    }


    public Integer getDefaultOrder() {
        return defaultOrder;
    }


    public String getEntryName() {
        return entryName;
    }


    public String getIconUri() {
        return iconUri;
    }


    public Long getId() {
        return id;
    }


    public Byte getLocationType() {
        return locationType;
    }


    public Long getModuleId() {
        return moduleId;
    }


    public String getModuleName() {
        return moduleName;
    }


    public Byte getSceneType() {
        return sceneType;
    }


    public Byte getTerminalType() {
        return terminalType;
    }


    public void setAppCategoryId(Long appCategoryId) {
        this.appCategoryId = appCategoryId;
    }


    public void setDataType(String dataType) {
        this.dataType = dataType;
    }


    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }


    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }


    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setLocationType(Byte locationType) {
        this.locationType = locationType;
    }


    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }


    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }


    public void setSceneType(Byte sceneType) {
        this.sceneType = sceneType;
    }


    public void setTerminalType(Byte terminalType) {
        this.terminalType = terminalType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
