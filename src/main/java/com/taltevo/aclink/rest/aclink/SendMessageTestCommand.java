/*
 * Carries four optional Long ids (auth, door, user and vip) as a command object with a no-argument
 * constructor and accessors, and every field stays null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SendMessageTestCommand {

  public Long authId;

  public Long doorId;

  public Long userId;

  public Long vipId;

  public SendMessageTestCommand() {

  }

  public Long getAuthId() {
    return this.authId;
  }

  public Long getDoorId() {
    return this.doorId;
  }

  public Long getUserId() {
    return this.userId;
  }

  public Long getVipId() {
    return this.vipId;
  }

  public void setAuthId(Long authId) {
    this.authId = authId;
  }

  public void setDoorId(Long doorId) {
    this.doorId = doorId;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }

  public void setVipId(Long vipId) {
    this.vipId = vipId;
  }

  @Override
  public String toString() {
    // Delegates to StringHelper.toJsonString, so unset ids appear however that helper renders
    // nulls.
    return StringHelper.toJsonString(this);
  }

}
