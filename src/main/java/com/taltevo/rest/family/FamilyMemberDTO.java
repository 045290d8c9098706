/*
 * Carries one family member: a record id, the member's user id, name, phone number and avatar URL,
 * as public fields with plain accessors.
 */
package com.taltevo.rest.family;

/**
 * Data of a family member.
 */
public class FamilyMemberDTO {
    /**
     * id and memberUid are separate values; ApproveMemberCommand and the reject and revoke
     * commands carry memberUid alongside an id.
     */
    public Long id;
    public String cellPhone;
    public String memberAvatarUrl;
    public String memberName;
    public Long memberUid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public void setMemberAvatarUrl(String memberAvatarUrl) {
        this.memberAvatarUrl = memberAvatarUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Long getMemberUid() {
        return memberUid;
    }

    public void setMemberUid(Long memberUid) {
        this.memberUid = memberUid;
    }
}
