/*
 * Holds one page of point pool purchase records, the anchor for the next page and the total count
 * of matching records. It implements Serializable so it can be written as Java serialized data.
 */
package com.taltevo.rest.promotion.point.pointpool;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.promotion.point.pointbank.PointPoolBuyLogDTO;

import java.io.Serializable;
import java.util.List;

public class ResBuyLogsDTO implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances readable across builds as long as the
     * fields stay compatible. Changing it makes older serialized data unreadable.
     */
    public static final long serialVersionUID = 5098495831640144689L;

    //积分池购买记录
    @ItemType(PointPoolBuyLogDTO.class)
    public List<PointPoolBuyLogDTO> dtos;

    // 下页锚点
    public Long nextPageAnchor;

    // 积分池购买记录总数
    public Long totalCount;

    public List<PointPoolBuyLogDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setDtos(List<PointPoolBuyLogDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }
}
