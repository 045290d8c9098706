/*
 * Carries a userId with an ownerId and ownerType scope, all nullable boxed values with plain
 * getters and setters.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SyncLocalPhotoByUserIdCommand {

  public Long ownerId;

  /**
   * ownerType is a Byte code paired with ownerId; the two are set separately and nothing here
   * checks that they match.
   */
  public Byte ownerType;

  public Long userId;

  public SyncLocalPhotoByUserIdCommand() {

  }

  public Long getOwnerId() {
    return this.ownerId;
  }

  public Byte getOwnerType() {
    return this.ownerType;
  }

  public Long getUserId() {
    return this.userId;
  }

  public void setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setOwnerType(Byte ownerType) {
    this.ownerType = ownerType;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    return StringHelper.toJsonString(this);
  }

}
