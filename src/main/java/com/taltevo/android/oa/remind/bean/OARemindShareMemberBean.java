/*
 * Describes one member a reminder is shared with: the source's id, name and type plus a contact
 * avatar, held as plain fields with a getter and setter each and no validation.
 */
package com.taltevo.android.oa.remind.bean;

/**
 * 提醒的共享成员
 */
public class OARemindShareMemberBean {
    /**
     * Boxed Long, so it reads back null until setSourceId is called.
     */
    private Long sourceId;
    private String sourceName;
    private String contactAvatar;
    private String sourceType;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
