/*
 * Carries a service module as input, together with its privilege categories and its entries as
 * ServiceModuleEntryCommand items. Its fields match those of ServiceModuleDetailDTO, except that
 * it has no path and its entry list holds command objects rather than detail DTOs. Fields are
 * public, with getters and setters that store values as given and keep lists by reference, without
 * any checks. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.acl.ServiceModulePrivilegeCategory;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ServiceModuleNServiceModuleEntryCommand  {
	public Long    id;
    public String  name;
    public String  host;
    /**
     * Boxed Long: null means no value, and unboxing a null into a long throws
     * NullPointerException.
     */
    public Long    parentId;
    public String  instanceConfig;
    /**
     * The Byte codes are boxed: each may be null and must fit in -128 to 127.
     */
    public Byte    clientHandlerType;
    public Byte    multipleFlag;
    public Byte    appType;
    public Byte    enableEnterprisePayFlag;
    public Byte    status;
    
    @ItemType(ServiceModulePrivilegeCategory.class)
    public List<ServiceModulePrivilegeCategory> categories;
    
    @ItemType(ServiceModuleEntryCommand.class)
	public    List<ServiceModuleEntryCommand>  entryList ;
	/**  应用类型   ServiceModuleAppType*/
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
	public List<ServiceModuleEntryCommand> getEntryList() {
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
	public void setEntryList(List<ServiceModuleEntryCommand> entryList) {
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
	public void setStatus(Byte status) {
		this.status = status;
	}
	 /**
	  * Passes this whole object, nested lists included, to StringHelper.toJsonString.
	  */
	 @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
