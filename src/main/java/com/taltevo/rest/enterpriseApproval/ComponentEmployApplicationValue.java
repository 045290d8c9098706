/*
 * Describes an employment application with the applier's name, department and job position plus a
 * check-in time, an employment time and a reason, all public Strings with plain accessors.
 */
package com.taltevo.rest.enterpriseApproval;

/**
 * Component employ application value.
 */
public class ComponentEmployApplicationValue {
    /**
     * Same three applier fields as ComponentDismissApplicationValue, declared again here rather
     * than inherited.
     */
    public String applierName;
    public String applierDepartment;
    public String applierJobPosition;
    /**
     * Both time fields are Strings and are stored separately; nothing here orders or compares
     * them.
     */
    public String checkInTime;
    public String employmentTime;
    /**
     * Free text held as given, null until set.
     */
    public String employmentReason;

    public String getApplierName() {
        return applierName;
    }

    public void setApplierName(String applierName) {
        this.applierName = applierName;
    }

    public String getApplierDepartment() {
        return applierDepartment;
    }

    public void setApplierDepartment(String applierDepartment) {
        this.applierDepartment = applierDepartment;
    }

    public String getApplierJobPosition() {
        return applierJobPosition;
    }

    public void setApplierJobPosition(String applierJobPosition) {
        this.applierJobPosition = applierJobPosition;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getEmploymentTime() {
        return employmentTime;
    }

    public void setEmploymentTime(String employmentTime) {
        this.employmentTime = employmentTime;
    }

    public String getEmploymentReason() {
        return employmentReason;
    }

    public void setEmploymentReason(String employmentReason) {
        this.employmentReason = employmentReason;
    }
}
