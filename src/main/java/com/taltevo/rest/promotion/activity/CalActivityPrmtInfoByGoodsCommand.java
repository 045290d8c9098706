/*
 * Request carrying a merchant id, a user id and a goods list, passed in together. All three are
 * references and read null until set.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.rest.promotion.order.GoodDTO;

import java.util.List;

public class CalActivityPrmtInfoByGoodsCommand {
    public Long merchantId;
    public Long userId;
    /**
     * The list is stored by reference, so changes the caller makes after setGoodDTOList are
     * visible here.
     */
    public List<GoodDTO>  goodDTOList;

    public List<GoodDTO> getGoodDTOList() {
        return goodDTOList;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setGoodDTOList(List<GoodDTO> goodDTOList) {
        this.goodDTOList = goodDTOList;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
