/*
 * Carries an appeal to replace an old identifier with a new one, each paired with its own region
 * code, plus the appellant's name, email and remarks.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the create reset identifier appeal request.
 */
public class CreateResetIdentifierAppealCommand {
    /**
     * oldIdentifier goes with oldRegionCode and newIdentifier with newRegionCode; nothing here
     * stops one being set without its partner.
     */
    public String oldIdentifier;
    public String newIdentifier;
    public String name;
    /**
     * Plain string with no format check.
     */
    public String email;
    public String remarks;
    /**
     * An Integer, like regionCode in VerificationCodeForBindPhoneCommand, and boxed, so it may be
     * null.
     */
    public Integer oldRegionCode;
    public Integer newRegionCode;

    public String getOldIdentifier() {
        return oldIdentifier;
    }

    public void setOldIdentifier(String oldIdentifier) {
        this.oldIdentifier = oldIdentifier;
    }

    public String getNewIdentifier() {
        return newIdentifier;
    }

    public void setNewIdentifier(String newIdentifier) {
        this.newIdentifier = newIdentifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getOldRegionCode() {
        return oldRegionCode;
    }

    public void setOldRegionCode(Integer oldRegionCode) {
        this.oldRegionCode = oldRegionCode;
    }

    public Integer getNewRegionCode() {
        return newRegionCode;
    }

    public void setNewRegionCode(Integer newRegionCode) {
        this.newRegionCode = newRegionCode;
    }
}
