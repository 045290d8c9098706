/*
 * Serializable pair of a membership-level code, held as a String, and its name, with plain
 * accessors.
 */
package com.taltevo.rest.promotion.member;

import java.io.Serializable;

public class MembershipLevelNameDTO implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = -6780668728508437123L;

    public String membershipLevel;
    public String name;

    public String getMembershipLevel() {
        return membershipLevel;
    }

    public String getName() {
        return name;
    }

    public void setMembershipLevel(String membershipLevel) {
        this.membershipLevel = membershipLevel;
    }

    public void setName(String name) {
        this.name = name;
    }
}
