/*
 * Returns one page of OpportunityTrackingDTO records with a total count and a page anchor, in the
 * same shape as ListOpportunityRemindResponse.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>查询跟踪记录返回参数</p>
 *
 */
public class ListOpportunityTrackingResponse {
    /**
     * Page anchor sent back with the results. It is a boxed Integer that stays null until set,
     * matching the command's pageAnchor type.
     */
    public Integer pageAnchor;

    /**
     * 当前返回的跟踪记录
     */
    public List<OpportunityTrackingDTO> trackings;

    /**
     * 总数量
     */
    public Long totalNum;

    public Integer getPageAnchor() {
        return pageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public List<OpportunityTrackingDTO> getTrackings() {
        return trackings;
    }

    public void setPageAnchor(Integer pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public void setTrackings(List<OpportunityTrackingDTO> trackings) {
        this.trackings = trackings;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
