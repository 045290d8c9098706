/*
 * One page of point tutorials: the list itself, a total count across all pages, and the anchor
 * used to request the next page. toString turns the page into JSON through StringHelper.
 */
package com.taltevo.rest.promotion.point.pointtutorial;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>nextPageAnchor: 下一页锚点</li>
 *     <li>totalCount: 总数</li>
 *     <li>tutorials: 积分教程列表, PointTutorialDTO</li>
 * </ul>
 */
public class ListPointTutorialResponse {
    public Long nextPageAnchor;

    public Long totalCount;

    /**
     * ItemType records PointTutorialDTO as the element class, which the List's generic argument no
     * longer carries at runtime because of type erasure.
     */
    @ItemType(PointTutorialDTO.class)
    public List<PointTutorialDTO> tutorials;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public List<PointTutorialDTO> getTutorials() {
        return tutorials;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public void setTutorials(List<PointTutorialDTO> tutorials) {
        this.tutorials = tutorials;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
