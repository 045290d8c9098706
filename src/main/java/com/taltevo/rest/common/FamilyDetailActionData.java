/*
 * Points at a family by id and can also record an inviter id. Both are boxed longs that stay null
 * until set, through either the field or its setter.
 */
package com.taltevo.rest.common;

/**
 * Family detail action data.
 */
public class FamilyDetailActionData {
    public Long familyId;
    public Long inviterId;

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public Long getInviterId() {
        return inviterId;
    }

    public void setInviterId(Long inviterId) {
        this.inviterId = inviterId;
    }
}
