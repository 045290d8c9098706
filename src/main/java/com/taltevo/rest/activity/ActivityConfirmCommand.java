/*
 * Parameters for confirming an activity roster entry: the roster id, a confirm family id and a
 * target name. Each is public with a plain getter and setter, and null when unset.
 */
package com.taltevo.rest.activity;

/**
 * Parameters of the activity confirm request.
 */
public class ActivityConfirmCommand {
    public Long rosterId;
    public Long confirmFamilyId;
    public String targetName;

    public Long getRosterId() {
        return rosterId;
    }

    public void setRosterId(Long rosterId) {
        this.rosterId = rosterId;
    }

    public Long getConfirmFamilyId() {
        return confirmFamilyId;
    }

    public void setConfirmFamilyId(Long confirmFamilyId) {
        this.confirmFamilyId = confirmFamilyId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}
