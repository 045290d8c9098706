/*
 * Returns one page of coupons to an app client: resultList holds CouponAppResponse entries,
 * nextPageAnchor marks where the next page starts, and two Long counts go with the page. All four
 * fields are public with plain accessors, the list is kept by reference, and nothing here checks
 * the counts against the list size.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import java.io.Serializable;
import java.util.List;

public class CouponManagementAPPListResponse implements Serializable {
    public static final long serialVersionUID = 1785259149283826517L;
    /**
     * 省心卡有效数量
     */
    public Long cardValidNum;

    /**
     * 优惠券有效数量
     */
    public Long couponValidNum;

    /**
     * 模板详情
     */
    public List<CouponAppResponse> resultList;

    /**
     * 下一页锚点
     */
    public Long nextPageAnchor;

    public Long getCardValidNum() {
        return cardValidNum;
    }

    public Long getCouponValidNum() {
        return couponValidNum;
    }

    public void setCardValidNum(Long cardValidNum) {
        this.cardValidNum = cardValidNum;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<CouponAppResponse> getResultList() {
        return resultList;
    }

    public void setCouponValidNum(Long couponValidNum) {
        this.couponValidNum = couponValidNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setResultList(List<CouponAppResponse> resultList) {
        this.resultList = resultList;
    }
}
