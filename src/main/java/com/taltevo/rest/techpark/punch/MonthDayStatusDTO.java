/*
 * Describes one day in a month status listing: the date as a Long, the time rule it falls under by
 * id and name, and Byte codes for exception status and rule type. ListPunchMonthStatusResponse
 * keeps a list of these.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Data of a month day status.
 */
public class MonthDayStatusDTO {
    public Long punchDate;
    public String timeRuleName;
    public Long timeRuleId;
    /**
     * Both codes are nullable Byte values, so a day without a code reads null rather than zero.
     */
    public Byte exceptionStatus;
    public Byte ruleType;

    public Long getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(Long punchDate) {
        this.punchDate = punchDate;
    }

    public String getTimeRuleName() {
        return timeRuleName;
    }

    public void setTimeRuleName(String timeRuleName) {
        this.timeRuleName = timeRuleName;
    }

    public Long getTimeRuleId() {
        return timeRuleId;
    }

    public void setTimeRuleId(Long timeRuleId) {
        this.timeRuleId = timeRuleId;
    }

    public Byte getExceptionStatus() {
        return exceptionStatus;
    }

    public void setExceptionStatus(Byte exceptionStatus) {
        this.exceptionStatus = exceptionStatus;
    }

    public Byte getRuleType() {
        return ruleType;
    }

    public void setRuleType(Byte ruleType) {
        this.ruleType = ruleType;
    }
}
