/*
 * Names one photo by photoId together with the owner id and owner type it is scoped to, as a plain
 * command of nullable boxed fields and accessors.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SyncLocalPhotoByPhotoIdCommand {

  public Long photoId;

  public Long ownerId;

  public Byte ownerType;

  public SyncLocalPhotoByPhotoIdCommand() {

  }

  public Long getOwnerId() {
    return this.ownerId;
  }

  public Byte getOwnerType() {
    return this.ownerType;
  }

  public Long getPhotoId() {
    return this.photoId;
  }

  public void setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setOwnerType(Byte ownerType) {
    this.ownerType = ownerType;
  }

  public void setPhotoId(Long photoId) {
    this.photoId = photoId;
  }

  @Override
  public String toString() {
    // Delegates to StringHelper.toJsonString rather than listing the three fields by hand.
    return StringHelper.toJsonString(this);
  }

}
