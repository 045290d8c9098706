/*
 * Describes one attached file by its name and size, an icon link and two content locators,
 * contentUrl and contentUri. The same type fills the attachment lists of
 * MeetingRecordDetailInfoDTO, MeetingReservationDetailDTO and MeetingTemplateDTO.
 */
package com.taltevo.rest.meeting;

/**
 * Data of a meeting attachment.
 */
public class MeetingAttachmentDTO {
    public String contentIconUrl;
    public String contentName;
    /**
     * contentSize is a boxed Integer, so it is null when not set and cannot exceed
     * Integer.MAX_VALUE. The class fixes no unit for it.
     */
    public Integer contentSize;
    public String contentUrl;
    public String contentUri;

    public String getContentIconUrl() {
        return contentIconUrl;
    }

    public void setContentIconUrl(String contentIconUrl) {
        this.contentIconUrl = contentIconUrl;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public Integer getContentSize() {
        return contentSize;
    }

    public void setContentSize(Integer contentSize) {
        this.contentSize = contentSize;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }
}
