/*
 * One page of opportunity search results: formValues holds one map per opportunity, keyed by
 * String with Object values, along with a total record count and an anchor for loading the next
 * page.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.util.StringHelper;

import java.util.List;
import java.util.Map;

/**
 * @description: 商机列表返回对象
 **/
public class SearchOpportunityValuesResponse {

    /**
     * 分页加载
     */
    public Long nextPageAnchor;

    /**
     * 总的记录数
     */
    public Long totalNum;

    /**
     * 商机数据
     */
    public List<Map<String, Object>> formValues;


    /**
     * Each row is an untyped Map<String, Object>, so readers must cast the values themselves. The
     * list is returned by reference, not copied.
     */
    public List<Map<String, Object>> getFormValues() {
        return formValues;
    }

    public void setFormValues(List<Map<String, Object>> formValues) {
        this.formValues = formValues;
    }

    /**
     * nextPageAnchor is a nullable Long, and nothing in this class sets it, so it stays null
     * unless whoever builds the page fills it in.
     */
    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
