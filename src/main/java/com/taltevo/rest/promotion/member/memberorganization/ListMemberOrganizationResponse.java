/*
 * Response pairing a managerFlag byte with a list of MemberNoticeDTO entries, each a serializable
 * per-membership summary; the list may be null, and this class does not fix the flag's values.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListMemberOrganizationResponse {
    public Byte managerFlag;
    @ItemType(MemberNoticeDTO.class)
    public List<MemberNoticeDTO> memberNoticeDTOList;

    public Byte getManagerFlag() {
        return managerFlag;
    }

    public List<MemberNoticeDTO> getMemberNoticeDTOList() {
        return memberNoticeDTOList;
    }

    public void setManagerFlag(Byte managerFlag) {
        this.managerFlag = managerFlag;
    }

    public void setMemberNoticeDTOList(List<MemberNoticeDTO> memberNoticeDTOList) {
        this.memberNoticeDTOList = memberNoticeDTOList;
    }
}
