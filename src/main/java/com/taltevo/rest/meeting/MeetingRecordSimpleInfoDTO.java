/*
 * Lists one meeting record in short form: its id, a display title, a receive time, a summary text,
 * the recorder's name and an attachment flag. Unlike MeetingRecordDetailInfoDTO, it carries no
 * attachment list, only attachmentFlag.
 */
package com.taltevo.rest.meeting;

/**
 * Data of a meeting record simple info.
 */
public class MeetingRecordSimpleInfoDTO {
    public Long meetingRecordId;
    public String showTitle;
    public Long receiveTime;
    public String summary;
    public String recorderName;
    /**
     * attachmentFlag is a boxed Byte with no constants in this class, so whatever fills the DTO
     * decides its values. Null means it was never set.
     */
    public Byte attachmentFlag;

    public Long getMeetingRecordId() {
        return meetingRecordId;
    }

    public void setMeetingRecordId(Long meetingRecordId) {
        this.meetingRecordId = meetingRecordId;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getRecorderName() {
        return recorderName;
    }

    public void setRecorderName(String recorderName) {
        this.recorderName = recorderName;
    }

    public Byte getAttachmentFlag() {
        return attachmentFlag;
    }

    public void setAttachmentFlag(Byte attachmentFlag) {
        this.attachmentFlag = attachmentFlag;
    }
}
