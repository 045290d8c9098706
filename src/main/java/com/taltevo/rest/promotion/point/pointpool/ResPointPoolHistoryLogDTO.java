/*
 * Wraps the list of a point pool's incoming and outgoing history entries, with @ItemType naming
 * PointPoolHistoryLogDTO as the element class. Unlike the other listing results, it carries no
 * paging anchor or count.
 */
package com.taltevo.rest.promotion.point.pointpool;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.List;

/**
 * 积分池入账/出账历史
 */
public class ResPointPoolHistoryLogDTO implements Serializable {
    public static final long serialVersionUID = -2413365007952533569L;

    //积分池历史记录
    @ItemType(PointPoolHistoryLogDTO.class)
    public List<PointPoolHistoryLogDTO> dtos;

    public List<PointPoolHistoryLogDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<PointPoolHistoryLogDTO> dtos) {
        this.dtos = dtos;
    }
}
