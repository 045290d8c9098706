/*
 * Request for a privilege check: a required app origin id, optional community or organization ids,
 * an optional customize path and a list of privilege ids. Fields are public and mirrored by plain
 * accessors, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class CheckPrivilegeCommand {

    @NotNull
    public Long appOriginId;

    public Long checkCommunityId;

    public Long checkOrgId;

    /**
     * 对powerUnion接口已经在服务市场配置好权限的客户显示为空或者是不传；
     * 对于且仅需要在APP内使用权限控制的，所填写的内容为应用id（如门禁与通行）；注意此处的应用id为appOriginId
     */
    public String customizePath;

    /**
     * Nothing defaults this list, so it may be null or empty, and the setter keeps the caller's
     * reference.
     */
    public List<Long> privilegeIds;

    /**
     * Leaves every field null until setters or a deserializer fill them.
     */
    public CheckPrivilegeCommand() {
    }

    public Long getAppOriginId() {
        return appOriginId;
    }

    public Long getCheckCommunityId() {
        return checkCommunityId;
    }

    public Long getCheckOrgId() {
        return checkOrgId;
    }

    public String getCustomizePath() {
        return customizePath;
    }

    public List<Long> getPrivilegeIds() {
        return privilegeIds;
    }

    public void setAppOriginId(Long appOriginId) {
        this.appOriginId = appOriginId;
    }

    public void setCheckCommunityId(Long checkCommunityId) {
        this.checkCommunityId = checkCommunityId;
    }

    public void setCheckOrgId(Long checkOrgId) {
        this.checkOrgId = checkOrgId;
    }

    public void setCustomizePath(String customizePath) {
        this.customizePath = customizePath;
    }

    public void setPrivilegeIds(List<Long> privilegeIds) {
        this.privilegeIds = privilegeIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
