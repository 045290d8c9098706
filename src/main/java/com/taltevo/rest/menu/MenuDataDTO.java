/*
 * Flat record for one menu entry, carrying its own id, a parentId link, a level, flags, timestamps
 * and display data, and MenuDataResponse groups these in its menuList. Every field is a public
 * reference type with a matching getter and setter. Each field therefore starts null, and callers
 * may write it directly without going through the setter.
 */
package com.taltevo.rest.menu;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class MenuDataDTO {
    /**
     * The hierarchy is expressed only through parentId, level and path, and nothing in this class
     * checks that the three agree with each other.
     */
    public Long id;
    public Long parentId;
    public String category;
    public Integer level;
    /**
     * The Byte flag and type fields are wrappers, so null is a distinct state from 0, and unboxing
     * a null one into a byte throws NullPointerException.
     */
    public Byte leafFlag;
    public Byte status;
    public Long moduleId;
    public String path;
    public String type;
    public String name;
    public String dataType;
    /**
     * Timestamp is mutable and the getters hand back the stored instance, so changing a returned
     * Timestamp changes this object.
     */
    public Timestamp updateTime;
    public Timestamp deleteTime;
    public Byte finalCategoryFlag;
    public Byte configType;
    public String conditionType;
    public Byte sceneType;
    /**
     * A null sortNum throws NullPointerException if unboxed, for example when passed to
     * Integer.compare.
     */
    public Integer sortNum;
    public String iconUrl;
    
    /**
     * The no-argument constructor sets nothing, leaving all nineteen fields null.
     */
    public MenuDataDTO(){}

    
    /**
     * Getters return each field as stored, with no copy and no default for null.
     */
    public String getCategory() {
        return category;
    }
    public String getConditionType() {
        return conditionType;
    }
    public Byte getConfigType() {
        return configType;
    }
    public String getDataType() {
        return dataType;
    }
    public Timestamp getDeleteTime() {
        return deleteTime;
    }
    public Byte getFinalCategoryFlag() {
        return finalCategoryFlag;
    }
    public String getIconUrl() {
        return iconUrl;
    }
    public Long getId() {
        return id;
    }
    public Byte getLeafFlag() {
        return leafFlag;
    }
    public Integer getLevel() {
        return level;
    }
    public Long getModuleId() {
        return moduleId;
    }
    public String getName() {
        return name;
    }

    public Long getParentId() {
        return parentId;
    }
    public String getPath() {
        return path;
    }
    public Byte getSceneType() {
        return sceneType;
    }
    public Integer getSortNum() {
        return sortNum;
    }
    public Byte getStatus() {
        return status;
    }
    public String getType() {
        return type;
    }
    public Timestamp getUpdateTime() {
        return updateTime;
    }
    public void setCategory(String category) {
        this.category = category;
    }
    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }
    public void setConfigType(Byte configType) {
        this.configType = configType;
    }
    
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
    
    public void setDeleteTime(Timestamp deleteTime) {
        this.deleteTime = deleteTime;
    }
    public void setFinalCategoryFlag(Byte finalCategoryFlag) {
        this.finalCategoryFlag = finalCategoryFlag;
    }
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setLeafFlag(Byte leafFlag) {
        this.leafFlag = leafFlag;
    }
    public void setLevel(Integer level) {
        this.level = level;
    }
    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public void setSceneType(Byte sceneType) {
        this.sceneType = sceneType;
    }
    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }
    public void setStatus(Byte status) {
        this.status = status;
    }
    public void setType(String type) {
        this.type = type;
    }
    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * toString delegates to StringHelper.toJsonString with this instance.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    

}
