/*
 * Serializable description of one benefit: a name, a description and a memberType byte;
 * MemberConfigMapping lists these per level.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import java.io.Serializable;

public class MemberBenefitDTO implements Serializable {
    public static final long serialVersionUID = -4675147265010202298L;
    public String description;
    public String memberBenefitName;
    /**
     * Byte code; MemberType.fromCode maps 0, 1 and 2 to constants and returns null for anything
     * else or for null.
     */
    public Byte memberType;

    public String getDescription() {
        return description;
    }

    public String getMemberBenefitName() {
        return memberBenefitName;
    }

    public Byte getMemberType() {
        return memberType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMemberBenefitName(String memberBenefitName) {
        this.memberBenefitName = memberBenefitName;
    }

    public void setMemberType(Byte memberType) {
        this.memberType = memberType;
    }
}
