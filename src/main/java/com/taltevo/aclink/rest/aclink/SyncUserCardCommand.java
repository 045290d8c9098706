/*
 * Names a card by cardId to sync, with an optional list of auth ids and an owner id and type, all
 * as public fields with accessors.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class SyncUserCardCommand {

  /**
   * authIds keeps the caller's list reference, and this class rejects neither an empty nor a null
   * list.
   */
  public List<Long> authIds;

  @NotNull
  public Long cardId;

  public Long ownerId;

  public Byte ownerType;

  public SyncUserCardCommand() {

  }

  public List<Long> getAuthIds() {
    return this.authIds;
  }

  public Long getCardId() {
    return this.cardId;
  }

  public Long getOwnerId() {
    return this.ownerId;
  }

  public Byte getOwnerType() {
    return this.ownerType;
  }

  public void setAuthIds(List<Long> authIds) {
    this.authIds = authIds;
  }

  public void setCardId(Long cardId) {
    this.cardId = cardId;
  }

  public void setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setOwnerType(Byte ownerType) {
    this.ownerType = ownerType;
  }

  @Override
  public String toString() {
    return StringHelper.toJsonString(this);
  }

}
