/*
 * Recursive tree node for a menu entry: each node lists its children in subTree and also records a
 * parentId. It carries display, scope and app fields plus an optional WebMenuDTO in entryInfo.
 * GetParkMenuTreeResponse and GetParkMenuTree4EditResponse hold lists of these as top-level nodes.
 * All fields are public and start null.
 */
package com.taltevo.rest.menu;

import com.taltevo.rest.acl.WebMenuDTO;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class ParkMenuTreeDTO {
    /**
     * Children are held by nesting here, while parentId is a separate link. Nothing in this class
     * keeps the two consistent, so a node's parentId need not equal the id of the node whose
     * subTree holds it.
     */
    public List<ParkMenuTreeDTO> subTree;
    public Long id;
    public Long parentId;
    public String name;
    /**
     * iconUri and iconUrl are separate fields, and neither setter touches the other.
     */
    public String iconUri;
    public String iconUrl;
    /**
     * The Byte fields are wrappers, so null is distinct from 0, and unboxing a null one throws
     * NullPointerException.
     */
    public Byte leafFlag;
    public Integer namespaceId;
    public Byte sceneType;
    public Byte locationType;
    public Byte terminalType;
    public String path;
    /**
     * A null order throws NullPointerException if unboxed, for example when passed to
     * Long.compare.
     */
    public Long order;
    /**
     * appId, appName and appType are set independently, and nothing here fills appName or appType
     * from appId.
     */
    public Long appId;
    public String appName;
    public Byte appType;
    
    public String moduleName;
    /**
     * The getter returns the stored Timestamp instance, which is mutable.
     */
    public Timestamp updateTime;
    /**
     * Holds a WebMenuDTO from the acl package, stored as given by the setter and returned as the
     * same reference.
     */
    public WebMenuDTO entryInfo;

    public Long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public Byte getAppType() {
        return appType;
    }
    
    public WebMenuDTO getEntryInfo() {
        return entryInfo;
    }

    public String getIconUri() {
        return iconUri;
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

    public Byte getLocationType() {
        return locationType;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrder() {
        return order;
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

    /**
     * Returns the stored list itself, so adding to it changes this node's children.
     */
    public List<ParkMenuTreeDTO> getSubTree() {
        return subTree;
    }

    public Byte getTerminalType() {
        return terminalType;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }
    
    public void setAppName(String appName) {
        this.appName = appName;
    }
    
    public void setAppType(Byte appType) {
        this.appType = appType;
    }

    public void setEntryInfo(WebMenuDTO entryInfo) {
        this.entryInfo = entryInfo;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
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

    public void setLocationType(Byte locationType) {
        this.locationType = locationType;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    public void setOrder(Long order) {
        this.order = order;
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
    
    public void setSubTree(List<ParkMenuTreeDTO> subTree) {
        this.subTree = subTree;
    }
    
    public void setTerminalType(Byte terminalType) {
        this.terminalType = terminalType;
    }
    
    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }
    
    /**
     * toString delegates to StringHelper.toJsonString with this node.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
