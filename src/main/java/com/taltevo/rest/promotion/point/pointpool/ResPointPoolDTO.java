/*
 * Holds one page of point pools for a listing, along with the anchor for the next page. Two
 * figures sit beside the list: a bookkeeping amount as a BigDecimal and the remaining points as a
 * whole Long.
 */
package com.taltevo.rest.promotion.point.pointpool;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 分页查询积分池列表
 */
public class ResPointPoolDTO implements Serializable {
    /**
     * The fixed serialVersionUID lets serialized copies be read back after the class is rebuilt,
     * provided the fields stay compatible.
     */
    public static final long serialVersionUID = -2136108548865684726L;

    //记账金额
    public BigDecimal bookkeepingAmount;
    //积分池
    @ItemType(PointPoolDTO.class)
    public List<PointPoolDTO> dtos;

    // 下页锚点
    public Long nextPageAnchor;

    // 剩余积分值
    public Long remainPoints;

    public BigDecimal getBookkeepingAmount() {
        return bookkeepingAmount;
    }

    public List<PointPoolDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getRemainPoints() {
        return remainPoints;
    }

    public void setBookkeepingAmount(BigDecimal bookkeepingAmount) {
        this.bookkeepingAmount = bookkeepingAmount;
    }

    public void setDtos(List<PointPoolDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setRemainPoints(Long remainPoints) {
        this.remainPoints = remainPoints;
    }
}
