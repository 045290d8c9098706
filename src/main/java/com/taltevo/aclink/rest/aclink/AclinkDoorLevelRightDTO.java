/*
 * Carries one door's right settings as a mutable bean with public fields of nullable boxed types,
 * a plain getter and setter for each, and a toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkDoorLevelRightDTO {
    /**
     * Every field is public, so callers can read or write it directly as well as through the
     * accessors, and each setter stores its argument as given with no check.
     */
    public Byte doorType;
    public String groupName;
    /**
     * id is a String here, while the other beans in this package use Long ids.
     */
    public String id;
    public Byte isCommunal;
    public Byte rightOpen;
    public Byte rightRemote;
    public Byte rightVisitor;
    public Byte type;

    public Byte getDoorType() {
        return doorType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public Byte getIsCommunal() {
        return isCommunal;
    }

    public Byte getRightOpen() {
        return rightOpen;
    }

    public Byte getRightRemote() {
        return rightRemote;
    }

    public Byte getRightVisitor() {
        return rightVisitor;
    }

    public Byte getType() {
        return type;
    }

    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCommunal(Byte isCommunal) {
        this.isCommunal = isCommunal;
    }

    public void setRightOpen(Byte rightOpen) {
        this.rightOpen = rightOpen;
    }

    public void setRightRemote(Byte rightRemote) {
        this.rightRemote = rightRemote;
    }

    public void setRightVisitor(Byte rightVisitor) {
        this.rightVisitor = rightVisitor;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
