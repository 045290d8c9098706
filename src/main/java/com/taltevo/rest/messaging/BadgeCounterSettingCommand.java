/*
 * Command carrying a badge count, countNum, together with the user, namespace, app, module and
 * organization it belongs to. It declares no toString override, so printing it gives Object's
 * default class-and-hash form rather than the JSON that the other badge types produce.
 */
package com.taltevo.rest.messaging;

public class BadgeCounterSettingCommand {
	public Long userId;
	public Integer namespaceId;
	public Long appId;
	public Long moduleId;
	public Long organizationId;
	public Integer countNum;
	
	public Long getOrganizationId() {
		return organizationId;
	}
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public Long getAppId() {
		return appId;
	}
	public void setAppId(Long appId) {
		this.appId = appId;
	}
	public Long getModuleId() {
		return moduleId;
	}
	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
	public Integer getCountNum() {
		return countNum;
	}
	public void setCountNum(Integer countNum) {
		this.countNum = countNum;
	}
	
	
}
