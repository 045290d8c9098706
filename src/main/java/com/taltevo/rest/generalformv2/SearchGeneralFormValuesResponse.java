/*
 * Returns one page of search results. Each row is an untyped map, alongside a next-page anchor and
 * a total count. All three fields are set independently and left unchecked.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;
import java.util.Map;

public class SearchGeneralFormValuesResponse {

    /**
     * Values are typed only as Object, so readers must cast each one to the type they expect.
     */
    public List<Map<String, Object>> formValues;
    /**
     * Same Long type as pageAnchor in SearchGeneralFormValuesCommand.
     */
    public Long nextPageAnchor;
    /**
     * Boxed Long, so it may be null when unset rather than 0.
     */
    public Long totalNum;

    public List<Map<String, Object>> getFormValues() {
        return formValues;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setFormValues(List<Map<String, Object>> formValues) {
        this.formValues = formValues;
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
