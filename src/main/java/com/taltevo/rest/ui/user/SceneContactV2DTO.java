/*
 * Carries one contact as a mutable bean of fifteen public fields, each with a plain getter and
 * setter: names, tokens, ids, flags, contact details and organization lists. It covers the name,
 * user id and detail id of SceneContactDTO and adds more, but nothing here converts between the
 * two. Lists are held by reference, so changes made to a list after passing it in show through the
 * getter.
 */
package com.taltevo.rest.ui.user;

import com.taltevo.rest.organization.OrganizationDTO;

import java.util.List;

/**
 * Data of a scene contact v 2.
 */
public class SceneContactV2DTO {
    public String contactName;
    /**
     * Kept apart from contactShortToken; the class does not derive one token from the other.
     */
    public String contactToken;
    public Long userId;
    /**
     * adminFlag, gender and visibleFlag are Byte wrappers with no meaning assigned here, so each
     * may be null or any byte.
     */
    public Byte adminFlag;
    public String contactEnglishName;
    public Byte gender;
    /**
     * Plain String; no email format is checked.
     */
    public String workEmail;
    public String contactShortToken;
    /**
     * Plain String stored as given; no format is checked.
     */
    public String regionCode;
    /**
     * Department and job position lists share the OrganizationDTO element type and are set
     * independently.
     */
    public List<OrganizationDTO> departments;
    public Byte visibleFlag;
    public Long detailId;
    public List<OrganizationDTO> jobPosition;
    public String enterpriseName;
    public String contactAvatar;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Byte getAdminFlag() {
        return adminFlag;
    }

    public void setAdminFlag(Byte adminFlag) {
        this.adminFlag = adminFlag;
    }

    public String getContactEnglishName() {
        return contactEnglishName;
    }

    public void setContactEnglishName(String contactEnglishName) {
        this.contactEnglishName = contactEnglishName;
    }

    public Byte getGender() {
        return gender;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public String getContactShortToken() {
        return contactShortToken;
    }

    public void setContactShortToken(String contactShortToken) {
        this.contactShortToken = contactShortToken;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public List<OrganizationDTO> getDepartments() {
        return departments;
    }

    public void setDepartments(List<OrganizationDTO> departments) {
        this.departments = departments;
    }

    public Byte getVisibleFlag() {
        return visibleFlag;
    }

    public void setVisibleFlag(Byte visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public List<OrganizationDTO> getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(List<OrganizationDTO> jobPosition) {
        this.jobPosition = jobPosition;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }
}
