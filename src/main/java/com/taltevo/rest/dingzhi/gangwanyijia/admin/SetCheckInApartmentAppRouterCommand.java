/*
 * Carries the settings of a check-in apartment app router entry: app and record ids, a display
 * name, a poster path, a target type with its data, and the namespace and project. No field is
 * validated or initialised, so every value may be null.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

public class SetCheckInApartmentAppRouterCommand {
    public Long appId;
    public Long id;
    public String name;
    public Integer namespaceId;
    /**
     * posterPath is kept as the string given, with no format check.
     */
    public String posterPath;
    public Long projectId;
    /**
     * targetType and targetData are both plain strings, and nothing here checks that the data fits
     * the type.
     */
    public String targetData;
    public String targetType;

    public Long getAppId() {
        return appId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getTargetData() {
        return targetData;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setTargetData(String targetData) {
        this.targetData = targetData;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
