/*
 * Describes a share member with a Long source id plus name, avatar and type strings; every
 * accessor just reads or writes its public field with no checks, so any of the four may be null.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Data of a share member.
 */
public class ShareMemberDTO {
    public Long sourceId;
    public String sourceName;
    public String contactAvatar;
    public String sourceType;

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

    @Override
    public String toString() {
        // Built on demand from the current field values, so the text changes whenever a field is
        // reassigned.
        return StringHelper.toJsonString(this);
    }
}
