/*
 * Serializable summary of a member's standing: namespace and source ids and names, member count,
 * current score, a separate pointScore, a numeric membershipLevel with a config name, the next
 * level's name and score, a notice text, and a start and end date. Every field is boxed or a
 * reference and nullable. The accessors return fields directly, so Date objects are shared, not
 * copied.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import java.io.Serializable;
import java.sql.Date;

public class MemberNoticeDTO implements Serializable {
    public static final long serialVersionUID = -8562284718560106241L;

    /**
     * java.sql.Date: toString yields only year-month-day, and the instance is mutable, so a caller
     * that changes it changes this DTO.
     */
    public Date endDate;
    public String memberConfigName;
    public String memberNotice;
    public Long memberNumber;
    /**
     * Integer here, while MembershipLevelNameDTO, MemberScoreMapping and MemberConfigMapping hold
     * membershipLevel as String, so matching them needs a conversion.
     */
    public Integer membershipLevel;
    public String name;
    public Integer namespaceId;
    public String nextLevelName;
    /**
     * Same Long type as score and pointScore, so comparisons among them need no widening; any of
     * the three may be null and needs a check before unboxing.
     */
    public Long nextScore;
    public Long pointScore;
    public Long score;
    /**
     * Long here but String in ListOrganizationMembershipDTO.
     */
    public Long sourceId;
    public String sourceName;
    public Date startDate;

    public Date getEndDate() {
        return endDate;
    }

    public String getMemberConfigName() {
        return memberConfigName;
    }

    public String getMemberNotice() {
        return memberNotice;
    }

    public Long getMemberNumber() {
        return memberNumber;
    }

    public Integer getMembershipLevel() {
        return membershipLevel;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public Long getNextScore() {
        return nextScore;
    }

    public Long getPointScore() {
        return pointScore;
    }

    public Long getScore() {
        return score;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setMemberConfigName(String memberConfigName) {
        this.memberConfigName = memberConfigName;
    }

    public void setMemberNotice(String memberNotice) {
        this.memberNotice = memberNotice;
    }

    public void setMemberNumber(Long memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setMembershipLevel(Integer membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public void setNextScore(Long nextScore) {
        this.nextScore = nextScore;
    }

    public void setPointScore(Long pointScore) {
        this.pointScore = pointScore;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
