/*
 * Request body carrying a flat list of ParkMenuTreeNode plus a namespaceId, locationType and
 * infoTimestamp that apply to the command as a whole. Each node also has its own @NotNull
 * namespaceId and locationType, and nothing here checks that they match the command's values.
 */
package com.taltevo.rest.menu;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class SaveParkMenuTreeCommand {
    /**
     * treeNodeList has no constraint, so it may be null or empty.
     */
    @ItemType(ParkMenuTreeNode.class)
    public List<ParkMenuTreeNode> treeNodeList;
    /**
     * This is a Long, unlike the java.sql.Timestamp infoTimestamp in GetParkMenuTree4EditResponse,
     * and Timestamp.getTime() gives the matching epoch-millisecond long.
     */
    @NotNull
    public Long infoTimestamp;
    @NotNull
    public Integer namespaceId;
    @NotNull
    public Byte locationType;

    public SaveParkMenuTreeCommand() {
    }

    public Long getInfoTimestamp() {
        return infoTimestamp;
    }

    public Byte getLocationType() {
        return locationType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<ParkMenuTreeNode> getTreeNodeList() {
        return treeNodeList;
    }

    public void setInfoTimestamp(Long infoTimestamp) {
        this.infoTimestamp = infoTimestamp;
    }

    public void setLocationType(Byte locationType) {
        this.locationType = locationType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setTreeNodeList(List<ParkMenuTreeNode> treeNodeList) {
        this.treeNodeList = treeNodeList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
