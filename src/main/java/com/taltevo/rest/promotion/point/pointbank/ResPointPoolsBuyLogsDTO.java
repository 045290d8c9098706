/*
 * A page of purchase log rows with a total count, the next page anchor, and aggregate paid amount
 * and bought points.
 */
package com.taltevo.rest.promotion.point.pointbank;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ResPointPoolsBuyLogsDTO implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form stable across compatible changes.
     */
    public static final long serialVersionUID = 7330691248659576882L;

    /**
     * The number of matching rows overall, which can exceed dtos.size().
     */
    public Long totalCount;

    /**
     * Boxed, so it can be null when it is not set.
     */
    public Long nextPageAnchor;

    //购买记录Dto
    @ItemType(PointPoolBuyLogDTO.class)
    public List<PointPoolBuyLogDTO> dtos;

    //付款金额
    public BigDecimal countBuyAmounts;
    //购买积分
    public Long countBuyPoints;

    /**
     * countBuyAmounts and countBuyPoints are set apart from dtos; the class never sums the list
     * itself.
     */
    public BigDecimal getCountBuyAmounts() {
        return countBuyAmounts;
    }

    public Long getCountBuyPoints() {
        return countBuyPoints;
    }

    public List<PointPoolBuyLogDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setCountBuyAmounts(BigDecimal countBuyAmounts) {
        this.countBuyAmounts = countBuyAmounts;
    }

    public void setCountBuyPoints(Long countBuyPoints) {
        this.countBuyPoints = countBuyPoints;
    }

    /**
     * Stores the given list reference without copying it.
     */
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
