/*
 * Adds one page of enterprise obtain entries and the next page anchor to the RestResponse base; it
 * holds the same two fields as EnterpriseGroupListResponse.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import com.taltevo.rest.RestResponse;

import java.util.List;

public class EnterpriseObtainExtendListResponse extends RestResponse {

    public static final long serialVersionUID = 4061452519432402954L;

    /**
     * 用户实例
     */
    public List<EnterpriseObtainExtendResponse> obtainExtendResponseList;

    /**
     * Only stored and returned; this class computes no anchor, and any value, including null,
     * passes through unchanged.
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

    /**
     * Keeps the given list itself rather than a copy.
     */
    public void setObtainExtendResponseList(List<EnterpriseObtainExtendResponse> obtainExtendResponseList) {
        this.obtainExtendResponseList = obtainExtendResponseList;
    }
}
