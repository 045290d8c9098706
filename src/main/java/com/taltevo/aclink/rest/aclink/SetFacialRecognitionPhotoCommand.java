/*
 * Collects the fields sent when setting a facial recognition photo: an auth id, the image as both
 * imgUri and imgUrl, an owner id and type, and a user type, all public nullable values with plain
 * accessors.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SetFacialRecognitionPhotoCommand {

  public Long   authId;
  /**
   * imgUri and imgUrl are stored independently, and neither setter touches the other field.
   */
  public String imgUri;
  public String imgUrl;
  public Long   ownerId;
  /**
   * ownerType and userType are boxed Byte codes whose valid values are not checked in this class.
   */
  public Byte   ownerType;
  public Byte   userType;

  public SetFacialRecognitionPhotoCommand() {

  }

  public Long getAuthId() {
    return this.authId;
  }

  public String getImgUri() {
    return this.imgUri;
  }

  public String getImgUrl() {
    return this.imgUrl;
  }

  public Long getOwnerId() {
    return this.ownerId;
  }

  public Byte getOwnerType() {
    return this.ownerType;
  }

  public Byte getUserType() {
    return this.userType;
  }

  public void setAuthId(Long authId) {
    this.authId = authId;
  }

  public void setImgUri(String imgUri) {
    this.imgUri = imgUri;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setOwnerType(Byte ownerType) {
    this.ownerType = ownerType;
  }

  public void setUserType(Byte userType) {
    this.userType = userType;
  }

  @Override
  public String toString() {
    return StringHelper.toJsonString(this);
  }

}
