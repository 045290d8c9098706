/*
 * Flat tree node used in the treeNodeList of SaveParkMenuTreeCommand: instead of nesting children,
 * each node points to its parent by parentId. Five fields carry javax.validation @NotNull (id,
 * parentId, leafFlag, locationType, namespaceId), and the rest may be null. Unlike ParkMenuTreeDTO
 * it has no subTree, path, iconUrl, app name or timestamp fields.
 */
package com.taltevo.rest.menu;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ParkMenuTreeNode {
    @NotNull
    public Long id;
    /**
     * parentId is required, so a top-level node still needs some non-null value here, and this
     * class does not define which value marks the top level.
     */
    @NotNull
    public Long parentId;
    public String name;
    public String iconUri;
    @NotNull
    public Byte leafFlag;
    public Byte sceneType;
    @NotNull
    public Byte locationType;
    public Byte terminalType;
    public Long order;
    public Long appId;
    @NotNull
    public Integer namespaceId;

    public ParkMenuTreeNode() {
    }

    public Long getAppId() {
        return appId;
    }

    public String getIconUri() {
        return iconUri;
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

    public Byte getSceneType() {
        return sceneType;
    }

    public Byte getTerminalType() {
        return terminalType;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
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

    public void setSceneType(Byte sceneType) {
        this.sceneType = sceneType;
    }

    public void setTerminalType(Byte terminalType) {
        this.terminalType = terminalType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
