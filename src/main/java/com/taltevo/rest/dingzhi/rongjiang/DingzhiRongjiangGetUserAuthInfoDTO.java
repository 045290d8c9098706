/*
 * Carries a user's name, an auth type code, and a project's id, name and alias name, each as a
 * public field with a plain getter and setter.
 */
package com.taltevo.rest.dingzhi.rongjiang;

/**
 * Data of a dingzhi rongjiang get user auth info.
 */
public class DingzhiRongjiangGetUserAuthInfoDTO {
    public String userName;
    /**
     * A Byte code whose meaning is not defined in this class; being boxed, it is null until set.
     */
    public Byte authType;
    public Long projectId;
    public String projectName;
    /**
     * Stored separately from projectName; setting one does not fill the other.
     */
    public String projectAliasName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectAliasName() {
        return projectAliasName;
    }

    public void setProjectAliasName(String projectAliasName) {
        this.projectAliasName = projectAliasName;
    }
}
