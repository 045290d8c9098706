/*
 * Command holding a namespace id, a single keyword string and a module id, all nullable, with a
 * JSON toString through StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class ListPMOrganizationsNewCommand {
	
    public Integer namespaceId;
    /**
     * The field is the singular keyword, while the enterprise and quick note commands in this
     * package use keywords.
     */
    public String keyword;
	public Long moduleId;
    
	public String getKeyword() {
		return keyword;
	}
	public Long getModuleId() {
		return moduleId;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
    

}
