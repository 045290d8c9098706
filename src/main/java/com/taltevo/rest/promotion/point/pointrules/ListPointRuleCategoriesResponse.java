/*
 * Holds the list of point rule categories returned by a query, with @ItemType naming the element
 * class. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.point.pointrules;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * @Description 查询积分规则引导返回
 */
public class ListPointRuleCategoriesResponse {
    //引导类型
    @ItemType(PointRuleCategoryDTO.class)
    public List<PointRuleCategoryDTO> dtos;

    public List<PointRuleCategoryDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<PointRuleCategoryDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
