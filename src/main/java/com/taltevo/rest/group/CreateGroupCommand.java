/*
 * Holds two inputs for creating a group: a private flag as a Byte and a namespace id as an
 * Integer, both nullable.
 */
package com.taltevo.rest.group;

/**
 * Parameters of the create group request.
 */
public class CreateGroupCommand {
    public Byte privateFlag;
    public Integer namespaceId;

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
