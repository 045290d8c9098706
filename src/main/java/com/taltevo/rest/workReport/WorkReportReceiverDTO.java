/*
 * Describes one receiver by a Long detail id, a display name and an avatar string.
 * WorkReportValDTO holds lists of it for both current and draft receivers, so it is the per-person
 * element of those lists.
 */
package com.taltevo.rest.workReport;

/**
 * Data of a work report receiver.
 */
public class WorkReportReceiverDTO {
    public Long detailId;
    public String name;
    public String contactAvatar;

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }
}
