/*
 * Gathers the inputs for adding a contact to an organization's archive. These are identity fields
 * such as the English name, gender, region code and work email, plus the organization id and lists
 * of department and job position ids. Every field is public and either boxed or a reference, so
 * any value the caller leaves out stays null rather than defaulting to zero or an empty list. The
 * three fields declared after the list accessors (contactName, contactToken and updateDetailId)
 * follow the same plain getter and setter pattern.
 */
package com.taltevo.rest.archives;

import java.util.List;

/**
 * Parameters of the add archives contact request.
 */
public class AddArchivesContactCommand {
    public String contactEnName;
    public Byte gender;
    public String regionCode;
    public String workEmail;
    /**
     * Holds the ids of the departments the contact belongs to. The setter stores the list
     * reference as given, so later changes made by the caller show through here.
     */
    public List<Long> departmentIds;
    public Byte visibleFlag;
    public Long organizationId;
    public String contactShortToken;
    /**
     * Job position ids are stored by reference in the same way as departmentIds, and null and an
     * empty list remain distinct states.
     */
    public List<Long> jobPositionIds;

    public String getContactEnName() {
        return contactEnName;
    }

    public void setContactEnName(String contactEnName) {
        this.contactEnName = contactEnName;
    }

    public Byte getGender() {
        return gender;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public List<Long> getDepartmentIds() {
        return departmentIds;
    }

    public void setDepartmentIds(List<Long> departmentIds) {
        this.departmentIds = departmentIds;
    }

    public Byte getVisibleFlag() {
        return visibleFlag;
    }

    public void setVisibleFlag(Byte visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getContactShortToken() {
        return contactShortToken;
    }

    public void setContactShortToken(String contactShortToken) {
        this.contactShortToken = contactShortToken;
    }

    public List<Long> getJobPositionIds() {
        return jobPositionIds;
    }

    public void setJobPositionIds(List<Long> jobPositionIds) {
        this.jobPositionIds = jobPositionIds;
    }

    public String contactName;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String contactToken;

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }

    /**
     * Identifier of an existing detail record; because it is a Long, it is null when the request
     * gives none.
     */
    public Long updateDetailId;

    public Long getUpdateDetailId() {
        return updateDetailId;
    }

    public void setUpdateDetailId(Long updateDetailId) {
        this.updateDetailId = updateDetailId;
    }
}
