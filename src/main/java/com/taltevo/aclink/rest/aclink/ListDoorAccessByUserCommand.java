/*
 * Holds the namespace id, the owner type as a String and the owner id, all marked @NotNull, plus
 * an optional door type, for the /aclink/listDoorAccessByUser request.
 */
package com.taltevo.aclink.rest.aclink;

import javax.validation.constraints.NotNull;

public class ListDoorAccessByUserCommand {
 @NotNull
 public Integer namespaceId;

 @NotNull
 public String ownerType;
 
 @NotNull
 public Long ownerId;
 
 public Byte doorType;

public Byte getDoorType() {
    return doorType;
}

public void setDoorType(Byte doorType) {
    this.doorType = doorType;
}

public Integer getNamespaceId() {
    return namespaceId;
}

public void setNamespaceId(Integer namespaceId) {
    this.namespaceId = namespaceId;
}

public String getOwnerType() {
    return ownerType;
}

public void setOwnerType(String ownerType) {
    this.ownerType = ownerType;
}

public Long getOwnerId() {
    return ownerId;
}

public void setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
}
 
 
}
