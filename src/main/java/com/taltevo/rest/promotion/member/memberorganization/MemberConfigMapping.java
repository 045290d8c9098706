/*
 * Describes one membership level as a score range from beginScore to endScore, a level code, a
 * name and a list of MemberBenefitDTO entries; it mirrors MemberScoreMapping but holds benefits as
 * structured objects rather than one string.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import com.taltevo.discover.ItemType;

import java.util.List;

public class MemberConfigMapping {
    /**
     * Boxed Integer bounds; nothing here enforces beginScore <= endScore or decides whether the
     * ends are inclusive.
     */
    public Integer beginScore;
    public Integer endScore;
    @ItemType(MemberBenefitDTO.class)
    public List<MemberBenefitDTO> memberBenefitDTOList;
    public String membershipLevel;
    public String name;

    public Integer getBeginScore() {
        return beginScore;
    }

    public Integer getEndScore() {
        return endScore;
    }

    public List<MemberBenefitDTO> getMemberBenefitDTOList() {
        return memberBenefitDTOList;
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

    public void setMemberBenefitDTOList(List<MemberBenefitDTO> memberBenefitDTOList) {
        this.memberBenefitDTOList = memberBenefitDTOList;
    }

    public void setMembershipLevel(String membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public void setName(String name) {
        this.name = name;
    }
}
