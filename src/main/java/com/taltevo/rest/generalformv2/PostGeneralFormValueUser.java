package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * Describes a person or target attached to a form value, such as the user inside
 * PostGeneralFormRadioValue. It holds a target type and id, contact name and token, avatar, work
 * email, a detail id and an organization id. Every field is public with a plain getter and setter,
 * and none is checked. The ids are boxed Longs, so an unset id stays null rather than becoming 0.
 */
public class PostGeneralFormValueUser {

    /**
     * targetType and targetId have separate setters, and nothing here checks that both are set or
     * that they agree.
     */
    public String targetType;
    public Long   targetId;
    public String contactName;
    public String contactToken;
    public String avatar;
    public String workEmail;
    /**
     * detailId and organizationId, like targetId, may be null, and callers that unbox them must
     * handle that.
     */
    public Long detailId;
    public Long organizationId;

    public String getAvatar() {
        return avatar;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactToken() {
        return contactToken;
    }

    public Long getDetailId() {
        return detailId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
