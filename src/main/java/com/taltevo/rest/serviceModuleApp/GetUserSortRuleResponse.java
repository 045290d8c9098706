/*
 * Returns the user's stored sort rule as a Byte code. In SortRule, 0 is RECEIVE_TIME and 1 is
 * DEADLINE, and SortRule.fromCode turns null or any other value into DEADLINE.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

public class GetUserSortRuleResponse {
    /**
     * <li>sortRule: 排序的状态 0 - ACEH_ZFDRHPO, 1 - ACEH_ORJJHSMR {@link SortRule}</li>
     */
    public Byte sortRule;

    public GetUserSortRuleResponse() {

    }

    public Byte getSortRule() {
        return sortRule;
    }

    public void setSortRule(Byte sortRule) {
        this.sortRule = sortRule;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
