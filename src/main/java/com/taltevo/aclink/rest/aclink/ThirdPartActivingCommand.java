/*
 * Carries the fields sent to the third-party activating path: the owner, the door's name,
 * description and address details, its door type and firmware, creator, namespace and group ids,
 * and a list of custom info strings. Only ownerType, ownerId and doorType are marked @NotNull; the
 * rest are optional nullable values with plain accessors.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class ThirdPartActivingCommand {

  public Byte    communalLevel;

  public String  description;

  public String  name;

  @NotNull
  public Byte    ownerType;

  @NotNull
  public Long    ownerId;

  /**
   * address is free text while addressId is a numeric reference; the class keeps both and never
   * checks that they agree.
   */
  public String  address;

  public Long    addressId;

  public Long    builidngId;

  /**
   * floorNum is kept as a String, so a non-numeric floor label passes through unchanged.
   */
  public String  floorNum;

  public String  displayName;

  @NotNull
  public Byte    doorType;

  public String  firwareVer;

  public Long    creatorUid;

  public Integer namespaceId;

  public Long    groupId;

  /**
   * customInfo holds the caller's list reference, and both an empty list and a null list are
   * accepted.
   */
  @ItemType(String.class)
  public List<String> customInfo;

  public ThirdPartActivingCommand() {

  }

  public String getAddress() {
    return this.address;
  }

  public Long getAddressId() {
    return this.addressId;
  }

  public Long getBuilidngId() {
    return this.builidngId;
  }

  public Byte getCommunalLevel() {
    return this.communalLevel;
  }

  public Long getCreatorUid() {
    return this.creatorUid;
  }

  public List<String> getCustomInfo() {
    return this.customInfo;
  }

  public String getDescription() {
    return this.description;
  }

  public String getDisplayName() {
    return this.displayName;
  }

  public Byte getDoorType() {
    return this.doorType;
  }

  public String getFirwareVer() {
    return this.firwareVer;
  }

  public String getFloorNum() {
    return this.floorNum;
  }

  public Long getGroupId() {
    return this.groupId;
  }

  public String getName() {
    return this.name;
  }

  public Integer getNamespaceId() {
    return this.namespaceId;
  }

  public Long getOwnerId() {
    return this.ownerId;
  }

  public Byte getOwnerType() {
    return this.ownerType;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setAddressId(Long addressId) {
    this.addressId = addressId;
  }

  public void setBuilidngId(Long builidngId) {
    this.builidngId = builidngId;
  }

  public void setCommunalLevel(Byte communalLevel) {
    this.communalLevel = communalLevel;
  }

  public void setCreatorUid(Long creatorUid) {
    this.creatorUid = creatorUid;
  }

  public void setCustomInfo(List<String> customInfo) {
    this.customInfo = customInfo;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public void setDoorType(Byte doorType) {
    this.doorType = doorType;
  }

  public void setFirwareVer(String firwareVer) {
    this.firwareVer = firwareVer;
  }

  public void setFloorNum(String floorNum) {
    this.floorNum = floorNum;
  }

  public void setGroupId(Long groupId) {
    this.groupId = groupId;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNamespaceId(Integer namespaceId) {
    this.namespaceId = namespaceId;
  }

  public void setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setOwnerType(Byte ownerType) {
    this.ownerType = ownerType;
  }

  @Override
  public String toString() {
    // Delegates to StringHelper.toJsonString instead of building the text field by field.
    return StringHelper.toJsonString(this);
  }

}
