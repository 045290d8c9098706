/*
 * Carries the input for creating one visitor: an owner id and type, the visitor's gender, userName
 * and phone, a startTime/endTime window and visitPurpose, with accessors and a StringHelper-based
 * toString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class CreatHaiKangVisitorCommand {
    public Long ownerId;
    /**
    * @see OwnerType
    * */
    public Byte ownerType;
    /**
     * gender is a nullable Integer, and this class enforces no range on it.
     */
    public Integer gender;
    public String userName;
    public String phone;
    /**
     * startTime and endTime are plain strings, unlike the Long times in the other commands here,
     * so this class checks neither their format nor their order; the code that reads them has to
     * parse them.
     */
    public String startTime;
    public String endTime;
    public String visitPurpose;


    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getVisitPurpose() {
        return visitPurpose;
    }

    public void setVisitPurpose(String visitPurpose) {
        this.visitPurpose = visitPurpose;
    }

	@Override
    public String toString() {
       return StringHelper.toJsonString(this);
    }
}
