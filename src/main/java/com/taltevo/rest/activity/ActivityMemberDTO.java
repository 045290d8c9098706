/*
 * Mutable bean describing one member entry of an activity: identity, display name and avatar,
 * contact phones, family and uid links, and state flags. Fields are public and also exposed
 * through getter and setter pairs that read and write the same field with no checks.
 */
package com.taltevo.rest.activity;

import java.util.List;

/**
 * Data of a activity member.
 */
public class ActivityMemberDTO {
    public Long id;
    public String userAvatar;
    public String userName;
    /**
     * The flags mix types: creator, pay and check-in are Byte while confirmFlag is Integer, so
     * code copying between them must convert.
     */
    public Byte creatorFlag;
    public Integer confirmFlag;
    /**
     * Byte, the same type as ActivityRosterPayFlag codes, so the value can be passed straight to
     * its fromCode.
     */
    public Byte payFlag;
    public Byte checkinFlag;
    /**
     * A list, so one member may carry several numbers, or none when null or empty.
     */
    public List<String> phone;
    public Long familyId;
    public Long uid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Byte getCreatorFlag() {
        return creatorFlag;
    }

    public void setCreatorFlag(Byte creatorFlag) {
        this.creatorFlag = creatorFlag;
    }

    public Integer getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(Integer confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public Byte getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(Byte payFlag) {
        this.payFlag = payFlag;
    }

    public Byte getCheckinFlag() {
        return checkinFlag;
    }

    public void setCheckinFlag(Byte checkinFlag) {
        this.checkinFlag = checkinFlag;
    }

    public List<String> getPhone() {
        return phone;
    }

    public void setPhone(List<String> phone) {
        this.phone = phone;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
