/*
 * Holds the selected project's user info, which RongJiangUserInfoHelper saves as JSON and reads
 * back. It exposes public fields together with plain getters and setters.
 */
package com.taltevo.android.vendor.custom.rongjiang.util;

import java.io.Serializable;

public class RongJiangUserInfoModel implements Serializable{
    /**
     * Fixed version id for Java serialization of this Serializable model.
     */
    public static final long serialVersionUID = 1L;
    public String userName;
    /**
     * A code looked up in RongjiangAuthType; RongJiangUserInfoHelper.setCurrent derives
     * authTypeName from it on every save.
     */
    public Byte authType;
    /**
     * RongJiangUserInfoHelper.setCurrent compares this with the stored value to decide whether the
     * selected project changed and listeners must be notified.
     */
    public Long projectId;
    public String projectName;
    public String projectAliasName;

    /**认证类型 名称*/
    public String authTypeName;

    public String getUserName() {
        return userName;
    }

    public Byte getAuthType() {
        return authType;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectAliasName() {
        return projectAliasName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectAliasName(String projectAliasName) {
        this.projectAliasName = projectAliasName;
    }

    public String getAuthTypeName() {
        return authTypeName;
    }

    public void setAuthTypeName(String authTypeName) {
        this.authTypeName = authTypeName;
    }
}
