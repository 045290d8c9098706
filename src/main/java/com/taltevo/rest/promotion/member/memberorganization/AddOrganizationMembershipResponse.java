/*
 * Result holder with two Integer counts, named for correct and error organizations, plus a Long
 * id; all three are boxed, so a caller unboxing them must handle null.
 */
package com.taltevo.rest.promotion.member.memberorganization;

public class AddOrganizationMembershipResponse {
    public Integer correctOrganization;
    public Integer errorOrganization;
    public Long id;

    public Integer getCorrectOrganization() {
        return correctOrganization;
    }

    public Integer getErrorOrganization() {
        return errorOrganization;
    }

    public Long getId() {
        return id;
    }

    public void setCorrectOrganization(Integer correctOrganization) {
        this.correctOrganization = correctOrganization;
    }

    public void setErrorOrganization(Integer errorOrganization) {
        this.errorOrganization = errorOrganization;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
