/*
 * Carries the detail of one service module for output: its scalar attributes, its privilege
 * categories, and its entries as ServiceModuleEntryDetailDTO items. Every field is public and also
 * has a plain getter and setter, so callers may use either. No setter checks or copies its value,
 * and lists are kept by reference, so later changes the caller makes to a list show through here.
 * toString delegates to StringHelper.toJsonString with the whole object.
 */
package com.taltevo.rest.module;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.acl.ServiceModulePrivilegeCategory;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ServiceModuleDetailDTO {
	public Long    id;
    public String  name;
    public String  host;
    public String  path;
    /**
     * Boxed Long, so null is possible, and unboxing a null into a long throws
     * NullPointerException.
     */
    public Long    parentId;
    public String  instanceConfig;
    /**
     * The Byte fields here are boxed: each can be null, and any code value must fit in -128 to
     * 127.
     */
    public Byte    clientHandlerType;
    public Byte    multipleFlag;
    public Byte    appType;
    public Byte    enableEnterprisePayFlag;
    public Byte    status;
    
    @ItemType(ServiceModulePrivilegeCategory.class)
    public List<ServiceModulePrivilegeCategory> categories;
    
    @ItemType(ServiceModuleEntryDetailDTO.class)
	public    List<ServiceModuleEntryDetailDTO>  entryList ;
    
    /**  应用类型  ServiceModuleAppType*/
	public Byte getAppType() {
		return appType;
	}
	public List<ServiceModulePrivilegeCategory> getCategories() {
		return categories;
	}
	public Byte getClientHandlerType() {
		return clientHandlerType;
	}
	public Byte getEnableEnterprisePayFlag() {
		return enableEnterprisePayFlag;
	}
	public List<ServiceModuleEntryDetailDTO> getEntryList() {
		return entryList;
	}
	public String getHost() {
		return host;
	}
	public Long getId() {
		return id;
	}
	public String getInstanceConfig() {
		return instanceConfig;
	}
	public Byte getMultipleFlag() {
		return multipleFlag;
	}
	public String getName() {
		return name;
	}
	public Long getParentId() {
		return parentId;
	}
	public String getPath() {
		return path;
	}
	/**  模块状态   ServiceModuleStatus*/
	public Byte getStatus() {
		return status;
	}
	public void setAppType(Byte appType) {
		this.appType = appType;
	}
	public void setCategories(List<ServiceModulePrivilegeCategory> categories) {
		this.categories = categories;
	}
	public void setClientHandlerType(Byte clientHandlerType) {
		this.clientHandlerType = clientHandlerType;
	}
	public void setEnableEnterprisePayFlag(Byte enableEnterprisePayFlag) {
		this.enableEnterprisePayFlag = enableEnterprisePayFlag;
	}
	public void setEntryList(List<ServiceModuleEntryDetailDTO> entryList) {
		this.entryList = entryList;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setInstanceConfig(String instanceConfig) {
		this.instanceConfig = instanceConfig;
	}
	public void setMultipleFlag(Byte multipleFlag) {
		this.multipleFlag = multipleFlag;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	
	/**
	 * Passes this whole object, both lists included, to StringHelper.toJsonString.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
