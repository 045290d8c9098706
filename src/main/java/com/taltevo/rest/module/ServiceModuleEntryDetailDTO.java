/*
 * Describes one service module entry for output. It has the same fields as
 * ServiceModuleEntryCommand, plus appCategoryName and an iconUrl beside iconUri. All fields are
 * public, with plain getters and setters that store values as given, and unset fields stay null.
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class ServiceModuleEntryDetailDTO {
	public Long    id;
    public String  entryName;
    public Long  	moduleId;
    public String  dataType;
    /**
     * The Byte codes are boxed, so each may be null, and a value must fit in -128 to 127.
     */
    public Byte    terminalType;
    public Byte    locationType;
    public Byte    sceneType;
    /**
     * appCategoryId and appCategoryName are separate fields, and neither setter updates the other,
     * so the caller must keep them in step.
     */
    public Long    appCategoryId;
    public String  appCategoryName;
    public String  iconUri;//app端的iconUri
    /**
     * Independent of iconUri: setting one leaves the other unchanged.
     */
    public String	iconUrl;
    
    
	public Long getAppCategoryId() {
		return appCategoryId;
	}
	public String getAppCategoryName() {
		return appCategoryName;
	}
	public String getDataType() {
		return dataType;
	}
	public String getEntryName() {
		return entryName;
	}
	public String getIconUri() {
		return iconUri;
	}
	
	public String getIconUrl() {
		return iconUrl;
	}
	
	public Long getId() {
		return id;
	}
	/**  工作台或支持层*/
	public Byte getLocationType() {
		return locationType;
	}
	public Long getModuleId() {
		return moduleId;
	}
	/**  场景类型  ServiceModuleEntrySceneType*/
	public Byte getSceneType() {
		return sceneType;
	}
	/**  端类型   ServiceModuleEntryTerminalType*/
	public Byte getTerminalType() {
		return terminalType;
	}
	public void setAppCategoryId(Long appCategoryId) {
		this.appCategoryId = appCategoryId;
	}
	public void setAppCategoryName(String appCategoryName) {
		this.appCategoryName = appCategoryName;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public void setEntryName(String entryName) {
		this.entryName = entryName;
	}
	public void setIconUri(String iconUri) {
		this.iconUri = iconUri;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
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
	public void setSceneType(Byte sceneType) {
		this.sceneType = sceneType;
	}
	public void setTerminalType(Byte terminalType) {
		this.terminalType = terminalType;
	}
	
	/**
	 * Passes the whole object to StringHelper.toJsonString.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
