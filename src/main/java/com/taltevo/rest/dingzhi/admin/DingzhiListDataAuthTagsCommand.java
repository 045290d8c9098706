/*
 * Request parameters for listing tags: a namespace, an app id, a module id and a module type. All
 * are boxed and start null, so any of them can be left unset; toString renders them as JSON.
 */
package com.taltevo.rest.dingzhi.admin;

import com.taltevo.util.StringHelper;

public class DingzhiListDataAuthTagsCommand {
    /**
     * Integer, while appId and moduleId are Long, so assigning one to the other fails to compile
     * instead of widening silently.
     */
    public Integer namespaceId;

    public Long appId;

    public Long moduleId;

    public String moduleType;

    public DingzhiListDataAuthTagsCommand() {
    }

    public Long getAppId() {
        return appId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
