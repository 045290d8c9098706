/*
 * One page of member rules plus nextPageAnchor, added to whatever RestResponse itself carries.
 */
package com.taltevo.rest.promotion.member;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponse;

import java.util.List;

public class ListMemberRulesResponse extends RestResponse{
    /**
     * Names ListMemberRulesDTO as the list's element class, since the generic argument is erased
     * at runtime.
     */
    @ItemType(ListMemberRulesDTO.class)
    public List<ListMemberRulesDTO> memberRulesDTOS;

    public Long nextPageAnchor;

    public List<ListMemberRulesDTO> getMemberRulesDTOS() {
        return memberRulesDTOS;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setMemberRulesDTOS(List<ListMemberRulesDTO> memberRulesDTOS) {
        this.memberRulesDTOS = memberRulesDTOS;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
