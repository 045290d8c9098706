/*
 * Carries one door authorization: who holds it (user, nickname, phone, owner), which door it is
 * for, its kind and status, its validity window and its old and new codes. Unlike most DTOs here
 * it has setters, so it can be filled in field by field. approveUserId, doorId, ownerType,
 * rightOpen and userId have setters and no getters, while address, authMethod, createTime,
 * doorName and organization have getters and no setters.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class DoorAuthDTO {

    public String address;
    public String authMethod;
    /**
     * DoorAuthType.getCode() returns a primitive byte, which is autoboxed to Byte when it is
     * passed to setAuthType.
     */
    public Byte authType;
    public Timestamp createTime;
    public String description;
    public String doorName;
    public Long id;
    /**
     * newCode and oldCode are separate fields, so setting one leaves the other as it was.
     */
    public String newCode;
    public String nickname;
    public String organization;
    public String ownerName;
    public Long ownerId;
    public String phone;
    public Byte status;
    /**
     * validEndMs and validFromMs are Long fields that stay null until set, so a check of the
     * window must first test both for null.
     */
    public Long validEndMs;
    public Long validFromMs;
    /**
     * approveUserId, doorId, rightOpen and userId have setters only, so they can be read back only
     * through the public fields.
     */
    public Long approveUserId;
    public Byte codeStatus;
    public Long doorId;
    public String oldCode;
    public Byte ownerType;
    public Byte rightOpen;
    public Long userId;

    public String getAddress() {
        return address;
    }

    public String getAuthMethod() {
        return authMethod;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDoorName() {
        return doorName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOrganization() {
        return organization;
    }

    /**
     * ownerName has a getter here and a setter further down, unlike organization, which only has a
     * getter.
     */
    public String getOwnerName() {
        return ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getValidEndMs() {
        return validEndMs;
    }

    public void setValidEndMs(Long validEndMs) {
        this.validEndMs = validEndMs;
    }

    public Long getValidFromMs() {
        return validFromMs;
    }

    public void setValidFromMs(Long validFromMs) {
        this.validFromMs = validFromMs;
    }

    public void setApproveUserId(Long approveUserId) {
        this.approveUserId = approveUserId;
    }

    public Byte getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(Byte codeStatus) {
        this.codeStatus = codeStatus;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public String getOldCode() {
        return oldCode;
    }

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setRightOpen(Byte rightOpen) {
        this.rightOpen = rightOpen;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // The string covers every field, including the ones that have setters only.
        return StringHelper.toJsonString(this);
    }

}
