/*
 * Returns one page of organization membership search results with nextPageAnchor, the value that
 * goes back as pageAnchor in QueryOrganizationMembershipCommand to get the following page.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import com.taltevo.discover.ItemType;

import java.util.List;

public class QueryOrganizationMembershipResponse {

    /**会员列表*/
    @ItemType(ListOrganizationMembershipDTO.class)
    public List<ListOrganizationMembershipDTO> listOrganizationMembershipDTOList;

    /**分页anchor*/
    public Long nextPageAnchor;

    /**
     * Returns the stored list itself, so changes made through it affect this response.
     */
    public List<ListOrganizationMembershipDTO> getListOrganizationMembershipDTOList() {
        return listOrganizationMembershipDTOList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setListOrganizationMembershipDTOList(List<ListOrganizationMembershipDTO> listOrganizationMembershipDTOList) {
        this.listOrganizationMembershipDTOList = listOrganizationMembershipDTOList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
