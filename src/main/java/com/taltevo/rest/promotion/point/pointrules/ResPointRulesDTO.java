/*
 * Holds one page of point rules with the anchor for the next page and the total count of matching
 * rules. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.point.pointrules;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ResPointRulesDTO {
    //积分规则
    public List<PointRuleDTO> dtos;

    // 下页锚点
    public Long nextPageAnchor;

    // 积分规则 总数
    public Long totalCount;

    public List<PointRuleDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setDtos(List<PointRuleDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
