/*
 * Returns one page of opportunity reminds as a list of OpportunityRemindDTO, together with a total
 * count and a page anchor, and serializes it to JSON through toString.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>查询提醒返回结果</p>
 *
 */
public class ListOpportunityRemindResponse {

    /**
     * Page anchor typed like the command's pageAnchor. Nothing in this class assigns it, so it
     * stays null until the setter fills it.
     */
    public Integer pageAnchor;

    /**
     * 提醒数据结果集
     */
    public List<OpportunityRemindDTO> reminds;

    /**
     * 总条数
     */
    public Long totalNum;

    public Integer getPageAnchor() {
        return pageAnchor;
    }

    public List<OpportunityRemindDTO> getReminds() {
        return reminds;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setPageAnchor(Integer pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setReminds(List<OpportunityRemindDTO> reminds) {
        this.reminds = reminds;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
