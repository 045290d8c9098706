/*
 * Carries one contact's phone, name, user id and detail id as public mutable fields with plain
 * accessors.
 */
package com.taltevo.rest.ui.user;

/**
 * Data of a scene contact.
 */
public class SceneContactDTO {
    public String contactPhone;
    public String contactName;
    public Long userId;
    /**
     * Same name and type as SceneContactV2DTO.detailId and GetRelevantContactInfoCommand.detailId;
     * nothing here converts between them.
     */
    public Long detailId;

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }
}
