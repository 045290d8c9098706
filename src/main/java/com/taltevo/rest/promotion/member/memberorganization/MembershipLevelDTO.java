/*
 * Serializable level snapshot with a name, two Long scores named baseScore and score, and a
 * validity date held as java.sql.Date.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import java.io.Serializable;
import java.sql.Date;

public class MembershipLevelDTO implements Serializable {
    public static final long serialVersionUID = 8049497930494080906L;

    /**
     * Boxed; unboxing a null value throws NullPointerException.
     */
    public Long baseScore;
    public String name;
    public Long score;
    /**
     * Mutable java.sql.Date returned by reference; toString gives only year-month-day, and null
     * means unset.
     */
    public Date validityPeriodDate;

    public Long getBaseScore() {
        return baseScore;
    }

    public String getName() {
        return name;
    }

    public Long getScore() {
        return score;
    }

    public Date getValidityPeriodDate() {
        return validityPeriodDate;
    }

    public void setBaseScore(Long baseScore) {
        this.baseScore = baseScore;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setValidityPeriodDate(Date validityPeriodDate) {
        this.validityPeriodDate = validityPeriodDate;
    }
}
