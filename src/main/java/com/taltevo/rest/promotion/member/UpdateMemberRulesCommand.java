/*
 * Carries a list of ListMemberRulesDTO entries as one request body; nothing here checks whether
 * the list is null or empty.
 */
package com.taltevo.rest.promotion.member;

import com.taltevo.discover.ItemType;

import java.util.List;

public class UpdateMemberRulesCommand {
    @ItemType(ListMemberRulesDTO.class)
    public List<ListMemberRulesDTO> memberRulesList;

    public List<ListMemberRulesDTO> getMemberRulesList() {
        return memberRulesList;
    }

    public void setMemberRulesList(List<ListMemberRulesDTO> updateMemberRulesList) {
        this.memberRulesList = updateMemberRulesList;
    }
}
