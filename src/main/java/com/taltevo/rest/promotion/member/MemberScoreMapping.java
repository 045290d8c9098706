/*
 * Plain mutable holder pairing a score range (beginScore to endScore) with a level code, a name
 * and a benefits text; every field is public and nullable, and the accessors read and write the
 * fields without checks.
 */
package com.taltevo.rest.promotion.member;

public class MemberScoreMapping {
    /**
     * Boxed Integer, so null means an unset bound; nothing here keeps beginScore at or below
     * endScore.
     */
    public Integer beginScore;
    public Integer endScore;
    public String memberBenefits;
    public String membershipLevel;
    public String name;

    public Integer getBeginScore() {
        return beginScore;
    }

    public Integer getEndScore() {
        return endScore;
    }

    public String getMemberBenefits() {
        return memberBenefits;
    }

    public String getMembershipLevel() {
        return membershipLevel;
    }

    public String getName() {
        return name;
    }

    public void setBeginScore(Integer beginScore) {
        this.beginScore = beginScore;
    }

    public void setEndScore(Integer endScore) {
        this.endScore = endScore;
    }

    public void setMemberBenefits(String memberBenefits) {
        this.memberBenefits = memberBenefits;
    }

    public void setMembershipLevel(String membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public void setName(String name) {
        this.name = name;
    }
}
