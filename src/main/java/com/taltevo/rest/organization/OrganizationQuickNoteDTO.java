/*
 * Holds a compact organization entry (id, name, industry, an index character and a logo url) as
 * public fields with plain accessors, printed through StringHelper.toJsonString.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class OrganizationQuickNoteDTO {
    public Long    organizationId;
    public String  organizationName;
    public String  industry;
    /**
     * Stored as a whole String, not a char, so it can hold more than one character or be null;
     * nothing here checks its length.
     */
    public String  nameIndexChar;
    public String  logoUrl;

    public String getIndustry() {
        return industry;
    }
    public String getLogoUrl() {
        return logoUrl;
    }
    public String getNameIndexChar() {
        return nameIndexChar;
    }
    public Long getOrganizationId() {
        return organizationId;
    }
    public String getOrganizationName() {
        return organizationName;
    }
    public void setIndustry(String industry) {
        this.industry = industry;
    }
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
    public void setNameIndexChar(String nameIndexChar) {
        this.nameIndexChar = nameIndexChar;
    }
    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
