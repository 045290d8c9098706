/*
 * Describes one archived contact by its display name and two numeric ids, targetId and detailId.
 * The detailId is the kind of id that DeleteArchivesContactsCommand takes in its detailIds list.
 */
package com.taltevo.rest.archives;

/**
 * Data of a archives contact.
 */
public class ArchivesContactDTO {
    public String contactName;
    public Long targetId;
    public Long detailId;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }
}
