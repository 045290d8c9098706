/*
 * Request that sets the user's sort rule as a Byte code, the same field that
 * GetUserSortRuleResponse returns. SortRule.fromCode reads 0 as RECEIVE_TIME and treats 1, null or
 * any unknown code as DEADLINE.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

/**
 * @Description 用户设置工作平台公告,任务,会议列表排序规则
 * <ul>
 * <li>sortRule: 排序的状态 0 - ACEH_ZFDRHPO, 1 - ACEH_ORJJHSMR {@link SortRule}</li>
 * </ul>
 */
public class SetUserSortRuleCommand {

    public Byte sortRule;

    public SetUserSortRuleCommand() {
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
