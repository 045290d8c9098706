/*
 * Holds the filter and paging values for a pass-record listing query as a plain bean. Each field
 * is public and also has a matching getter and setter, so direct field access and bean-style
 * access read and write the same state. Every field is a boxed type, so any of them can stay null,
 * and no method checks or links the values. toString serialises the whole object through
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListPassRecordCommand {

    public Long doorId;

    public Long recognitionId;

    public Byte authType;

    public Byte enterStatus;

    public String keyWord;

    /**
     * The two time bounds are separate nullable Longs, and this class keeps no rule that startTime
     * comes before endTime.
     */
    public Long startTime;

    public Long endTime;

    public Integer pageSize;

    public Long ownerId;

    public Byte ownerType;

    /**
     * pageAnchor and pageSize are the only paging values this command carries, and either may be
     * null.
     */
    public Long pageAnchor;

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

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
