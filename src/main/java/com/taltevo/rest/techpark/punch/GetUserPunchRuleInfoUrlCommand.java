/*
 * Requests the punch rule info URL for one owner on a punch date. The timeZone travels as a
 * free-form String beside the Long date, and nothing here parses or checks it.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Parameters of the get user punch rule info url request.
 */
public class GetUserPunchRuleInfoUrlCommand {
    public Long ownerId;
    public Long punchDate;
    public String timeZone;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
