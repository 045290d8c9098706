/*
 * Holds one page of enterprise obtain entries together with the anchor for fetching the next page,
 * as a serializable bean.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;
import java.util.List;

public class EnterpriseGroupListResponse implements Serializable {

    /**
     * 用户实例
     */
    public List<EnterpriseObtainExtendResponse> obtainExtendResponseList;

    /**
     * A Long, so it can be null; the value is only stored here, and nothing in this class decides
     * what a null anchor means.
     */
    public Long nextPageAnchor;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<EnterpriseObtainExtendResponse> getObtainExtendResponseList() {
        return obtainExtendResponseList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setObtainExtendResponseList(List<EnterpriseObtainExtendResponse> obtainExtendResponseList) {
        this.obtainExtendResponseList = obtainExtendResponseList;
    }
}
