/*
 * Pairs one merchant with the list of its goods and their activity details, as a plain holder
 * whose fields stay null until set.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.rest.promotion.merchant.MerchantDTO;

import java.util.List;

public class ActivityMerchantAndGoodsInfoDTO {
    public MerchantDTO merchantDTO;
    /**
     * The list is held by reference, because setGoodsList assigns it without copying.
     */
    public List<GoodsAndActivityDTO> goodsList;

    public List<GoodsAndActivityDTO> getGoodsList() {
        return goodsList;
    }

    public MerchantDTO getMerchantDTO() {
        return merchantDTO;
    }

    public void setGoodsList(List<GoodsAndActivityDTO> goodsList) {
        this.goodsList = goodsList;
    }

    public void setMerchantDTO(MerchantDTO merchantDTO) {
        this.merchantDTO = merchantDTO;
    }
}
