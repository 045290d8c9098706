/*
 * Wraps the point rule category list, a ListPointRuleCategoriesResponse, inside the common REST
 * response envelope from RestResponseBase. It declares no constructor, so the default one is used.
 */
package com.taltevo.rest.promotion.point.pointrules;

import com.taltevo.rest.RestResponseBase;

/**
 * @Description 查询积分引导类型返回
 */
public class PointRulesListPointRuleCategoriesRestResponse extends RestResponseBase {
    public ListPointRuleCategoriesResponse response;

    public ListPointRuleCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListPointRuleCategoriesResponse response) {
        this.response = response;
    }
}
