/*
 * Answers a distribution request with the coupon id, the counts of phone numbers that succeeded
 * and failed, and the nested per-phone lookup response. It extends RestResponse, and the counts
 * are boxed Integers, so an unset count is null rather than 0.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import com.taltevo.rest.RestResponse;

public class ListAddDistributionRulesResponse extends RestResponse {

    //优惠券id
    public Long id;

    //成功数量
    public Integer successphones;

    //失败数量
    public Integer errorphones;

    /**
     * Per-phone lookup details; nothing here ties the size of its list to the two counts.
     */
    public FindUsersByPhonesResponse findUsersByPhonesResponse;

    public Integer getErrorphones() {
        return errorphones;
    }

    public FindUsersByPhonesResponse getFindUsersByPhonesResponse() {
        return findUsersByPhonesResponse;
    }

    public Long getId() {
        return id;
    }

    public Integer getSuccessphones() {
        return successphones;
    }

    public void setErrorphones(Integer errorphones) {
        this.errorphones = errorphones;
    }

    public void setFindUsersByPhonesResponse(FindUsersByPhonesResponse findUsersByPhonesResponse) {
        this.findUsersByPhonesResponse = findUsersByPhonesResponse;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSuccessphones(Integer successphones) {
        this.successphones = successphones;
    }
}
