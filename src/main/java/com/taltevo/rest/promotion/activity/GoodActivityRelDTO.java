/*
 * Groups a list of goods with one discount rule and a total price for those goods, all through
 * plain accessors that store and return the references as given.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.rest.promotion.order.GoodDTO;

import java.math.BigDecimal;
import java.util.List;

public class GoodActivityRelDTO {

    private List<GoodDTO> goodsList;

    private ActivityDiscountRuleDTO rule;

    /**
     * totalGoodsPrice is stored as set; nothing here sums it from goodsList.
     */
    private BigDecimal totalGoodsPrice;

    public List<GoodDTO> getGoodsList() {
        return goodsList;
    }

    public ActivityDiscountRuleDTO getRule() {
        return rule;
    }

    public BigDecimal getTotalGoodsPrice() {
        return totalGoodsPrice;
    }

    public void setGoodsList(List<GoodDTO> goodsList) {
        this.goodsList = goodsList;
    }

    public void setRule(ActivityDiscountRuleDTO rule) {
        this.rule = rule;
    }

    public void setTotalGoodsPrice(BigDecimal totalGoodsPrice) {
        this.totalGoodsPrice = totalGoodsPrice;
    }
}
