/*
 * Mutable request bean naming the roster entry and family a rejection applies to, along with the
 * free-text reason; all three fields are references and stay null until set.
 */
package com.taltevo.rest.activity;

/**
 * Parameters of the activity reject request.
 */
public class ActivityRejectCommand {
    public String reason;
    public Long rosterId;
    public Long familyId;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Long getRosterId() {
        return rosterId;
    }

    public void setRosterId(Long rosterId) {
        this.rosterId = rosterId;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }
}
