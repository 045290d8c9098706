/*
 * Describes a dismissal application with the applier's name, department and job position plus the
 * dismissal time, reason and remark, all as public String fields with plain accessors.
 */
package com.taltevo.rest.enterpriseApproval;

/**
 * Component dismiss application value.
 */
public class ComponentDismissApplicationValue {
    /**
     * The three applier fields match those in ComponentEmployApplicationValue, but the classes
     * share no base type, so a change to one does not reach the other.
     */
    public String applierName;
    public String applierDepartment;
    public String applierJobPosition;
    /**
     * A String, so the time format is whatever the caller writes; nothing here parses it.
     */
    public String dismissTime;
    public String dismissReason;
    /**
     * Held separately from dismissReason; both default to null.
     */
    public String dismissRemark;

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

    public String getDismissTime() {
        return dismissTime;
    }

    public void setDismissTime(String dismissTime) {
        this.dismissTime = dismissTime;
    }

    public String getDismissReason() {
        return dismissReason;
    }

    public void setDismissReason(String dismissReason) {
        this.dismissReason = dismissReason;
    }

    public String getDismissRemark() {
        return dismissRemark;
    }

    public void setDismissRemark(String dismissRemark) {
        this.dismissRemark = dismissRemark;
    }
}
