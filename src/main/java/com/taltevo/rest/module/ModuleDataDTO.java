/*
 * Carries one module record: its id, parentId, level and path, display data, many Byte-coded type
 * and flag fields, creator and operator uids, create and update times, and a free-text
 * instanceConfig. Every field is public, boxed and unchecked, so any of them can be null, and
 * callers can write the fields directly without using the setters. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class ModuleDataDTO {
    /**
     * The Byte fields here, such as accessControlType, actionType, status and type, hold raw
     * codes. This class does no enum mapping or range check on any of them.
     */
    public Byte accessControlType;
    public Byte actionType;
    public Byte appType;
    public String category;
    public Byte clientHandlerType;
    /**
     * java.sql.Timestamp is mutable, and the accessors store and return the same instance. So
     * changing a Timestamp after passing it to setCreateTime also changes this record's
     * createTime.
     */
    public Timestamp createTime;
    public Long creatorUid;
    /**
     * This is an Integer, the same as in EntryDataDTO but not the Long used in AppCategoryDataDTO.
     */
    public Integer defaultOrder;
    public String description;
    public Byte enableEnterprisePayFlag;
    public String host;
    public String iconUri;
    public Long id;
    /**
     * Kept as an opaque String; nothing in this class parses or checks its contents.
     */
    public String instanceConfig;
    /**
     * Stored separately from parentId and path, and nothing here keeps the three consistent with
     * one another.
     */
    public Integer level;
    public Byte menuAuthFlag;
    /**
     * This is a String, unlike the Byte type fields. If it holds a ModuleManagementType code,
     * ModuleManagementType.fromCode resolves it without regard to case.
     */
    public String moduleControlType;
    public Byte multipleFlag;
    public String name;
    public Long operatorUid;
    /**
     * Has the same Long type as id. Because the field is boxed, null and 0 stay distinct values.
     */
    public Long parentId;
    public String path;
    public Byte status;
    public Byte systemAppFlag;
    public Byte type;
    /**
     * Mutable in the same way as createTime. Nothing here requires updateTime to fall after
     * createTime.
     */
    public Timestamp updateTime;


    public Byte getAccessControlType() {
        return accessControlType;
    }


    public Byte getActionType() {
        return actionType;
    }


    public Byte getAppType() {
        return appType;
    }


    public String getCategory() {
        return category;
    }


    public Byte getClientHandlerType() {
        return clientHandlerType;
    }


    public Timestamp getCreateTime() {
        // Returns the stored instance itself, so a caller that mutates the result also changes
        // this record.
        return createTime;
    }


    public Long getCreatorUid() {
        return creatorUid;
    }


    public Integer getDefaultOrder() {
        return defaultOrder;
    }


    public String getDescription() {
        return description;
    }


    public Byte getEnableEnterprisePayFlag() {
        return enableEnterprisePayFlag;
    }


    public String getHost() {
        return host;
    }


    public String getIconUri() {
        return iconUri;
    }


    public Long getId() {
        return id;
    }


    public String getInstanceConfig() {
        return instanceConfig;
    }


    public Integer getLevel() {
        return level;
    }


    public Byte getMenuAuthFlag() {
        return menuAuthFlag;
    }


    public String getModuleControlType() {
        return moduleControlType;
    }


    public Byte getMultipleFlag() {
        return multipleFlag;
    }


    public String getName() {
        return name;
    }


    public Long getOperatorUid() {
        return operatorUid;
    }


    public Long getParentId() {
        return parentId;
    }


    public String getPath() {
        return path;
    }


    public Byte getStatus() {
        return status;
    }


    public Byte getSystemAppFlag() {
        return systemAppFlag;
    }


    public Byte getType() {
        return type;
    }


    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setAccessControlType(Byte accessControlType) {
        this.accessControlType = accessControlType;
    }


    public void setActionType(Byte actionType) {
        this.actionType = actionType;
    }


    public void setAppType(Byte appType) {
        this.appType = appType;
    }


    public void setCategory(String category) {
        this.category = category;
    }


    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }


    /**
     * Keeps the caller's Timestamp instance itself rather than a copy.
     */
    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }


    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }


    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public void setEnableEnterprisePayFlag(Byte enableEnterprisePayFlag) {
        this.enableEnterprisePayFlag = enableEnterprisePayFlag;
    }


    public void setHost(String host) {
        this.host = host;
    }


    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }


    public void setLevel(Integer level) {
        this.level = level;
    }


    public void setMenuAuthFlag(Byte menuAuthFlag) {
        this.menuAuthFlag = menuAuthFlag;
    }


    public void setModuleControlType(String moduleControlType) {
        this.moduleControlType = moduleControlType;
    }


    public void setMultipleFlag(Byte multipleFlag) {
        this.multipleFlag = multipleFlag;
    }


    public void setName(String name) {
        this.name = name;
    }


    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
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


    public void setSystemAppFlag(Byte systemAppFlag) {
        this.systemAppFlag = systemAppFlag;
    }


    public void setType(Byte type) {
        this.type = type;
    }


    /**
     * Like setCreateTime, keeps the passed instance, so later changes to that object show through
     * here.
     */
    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper, so the text is whatever that helper produces for these
        // fields.
        return StringHelper.toJsonString(this);
    }
}
