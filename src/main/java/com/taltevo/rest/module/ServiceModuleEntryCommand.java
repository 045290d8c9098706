/*
 * Holds the input for one service module entry as a mutable bean whose public fields also have
 * plain getters and setters. Nothing here checks or defaults a value, so a field the caller never
 * sets stays null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>id: 主键 </li>
 * <li>entryName: 名字 </li>
 * <li>moduleId: 对应模块的id </li>
 * <li>dataType: 实例化的类名，对应@ModuleEntryHandler和@ModuleSelectActionHandler </li>
 * <li>terminalType: 端类型，ServiceModuleEntryTerminalType </li>
 * <li>locationType: 位置类型，ServiceModuleEntryEnum </li>
 * <li>sceneType: 场景类型，ServiceModuleEntrySceneType </li>
 * <li>appCategoryId: 所属的tab </li>
 * <li>iconUri: icon地址 </li>
 * </ul>
 */
public class ServiceModuleEntryCommand {

	/**
	 * Boxed Long: null stays distinct from any number, and unboxing a null into a long throws
	 * NullPointerException.
	 */
	public Long id;

	public String entryName;

	public Long moduleId;

	public String dataType;
	
	/**
	 * The three Byte codes are boxed, so each may be null, and a value must fit in -128 to 127.
	 */
	public Byte terminalType;

	public Byte locationType;

	public Byte sceneType;
	
	public Long appCategoryId;
	
	public String iconUri;

	public Long getAppCategoryId() {
		return appCategoryId;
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

	public Long getId() {
		return id;
	}

	public Byte getLocationType() {
		return locationType;
	}

	public Long getModuleId() {
		return moduleId;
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

	public void setSceneType(Byte sceneType) {
		this.sceneType = sceneType;
	}

	public void setTerminalType(Byte terminalType) {
		this.terminalType = terminalType;
	}
	
	/**
	 * Passes this whole object to StringHelper.toJsonString.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
