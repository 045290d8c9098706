/*
 * Returns one page of per-good activity details and the anchor for the next page.
 */
package com.taltevo.rest.promotion.activity;

import java.util.List;

public class ShowActivityAndRuleListResponse {

    private List<GoodActivityInfoDTO> getMerchantGoodActivityInfoList;
    private Long nextPageAnchor;

    /**
     * The field name starts with get, so its accessors are getGetMerchantGoodActivityInfoList and
     * setGetMerchantGoodActivityInfoList, and code using accessors must use those names.
     */
    public List<GoodActivityInfoDTO> getGetMerchantGoodActivityInfoList() {
        return getMerchantGoodActivityInfoList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setGetMerchantGoodActivityInfoList(List<GoodActivityInfoDTO> getMerchantGoodActivityInfoList) {
        this.getMerchantGoodActivityInfoList = getMerchantGoodActivityInfoList;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
