/*
 * Request for badge counts, scoped by whichever of the user, family, chat group, organization,
 * community and namespace IDs the caller fills, plus a device token and a list of ModuleAppObject
 * entries to query. Nothing here checks which scope is set, and every field may be null. toString
 * renders the command as JSON through StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

import java.util.List;

public class BadgeCounterCommand {
	/** 如果是获取跟用户相关的badge，这里取用户ID */
    public Long userId;
	/** 命名空间ID */
    public Long namespaceId;
	/** 如果是获取跟家庭相关的badge，这里取家庭ID */
    public Long familyId;
	/** 如果是获取跟聊天组相关的badge，这里取聊天组ID */
    public Long groupId;
	/** 设备标识符 */
    public String identifyToken;
	/** 如果获取跟组织相关的badge，这里取组织ID */
    public Long organizationId;
	/** 查询module状态信息列表 */
    public List<ModuleAppObject> ModuleAppObjectList;
   /** 查询时传入的小区ID */
	public Long communityId;

	public Long getCommunityId() {
		return communityId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
    
    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }
    
    /**
     * The accessor pair exposes the property as moduleAppObjectList, while the public field itself
     * is spelled ModuleAppObjectList with a capital M; code that reads the field directly must use
     * that spelling.
     */
    public List<ModuleAppObject> getModuleAppObjectList() {
        return ModuleAppObjectList;
    }

    public void setModuleAppObjectList(List<ModuleAppObject> moduleAppObjectList) {
        this.ModuleAppObjectList = moduleAppObjectList;
    }

    
    public String getIdentifyToken() {
        return identifyToken;
    }

    public void setIdentifyToken(String identifyToken) {
        this.identifyToken = identifyToken;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }
    
    /**
     * namespaceId is a Long here, whereas BadgeCounterResultDTO and BadgeCounterSettingCommand
     * declare namespaceId as Integer, so copying the value between them needs a conversion.
     */
    public Long getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
