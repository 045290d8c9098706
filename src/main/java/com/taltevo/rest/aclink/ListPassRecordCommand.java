/*
 * Filter for pass records: owner, keyword, enter status, auth type, a time range, a recognition id
 * and a door, paged by anchor and size. Every field is boxed, so any filter can be left null, and
 * the fields are public as well as wrapped by getters and setters.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListPassRecordCommand {
    public Long ownerId;
    public Byte ownerType;
    public String keyWord;

    /**
     * enterStatus and authType are single-byte codes that this class stores without checking.
     */
    public Byte enterStatus;
    public Byte authType;
    
    /**
     * startTime and endTime are stored as given, with no ordering between them enforced here.
     */
    public Long startTime;
    public Long endTime;
    
    public Long recognitionId;
    
    /**
     * pageAnchor and pageSize carry the paging input and may both be null.
     */
    public Long pageAnchor;
    public Integer pageSize;
    
    /**
     * doorId is a single id, not a list, unlike the camera ids of the exception-warning command.
     */
    public Long doorId;
    
    public ListPassRecordCommand() {
    }

    public Byte getAuthType() {
        return authType;
    }

    public Long getDoorId() {
        return doorId;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Byte getEnterStatus() {
        return enterStatus;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getRecognitionId() {
        return recognitionId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setEnterStatus(Byte enterStatus) {
        this.enterStatus = enterStatus;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecognitionId(Long recognitionId) {
        this.recognitionId = recognitionId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
