/*
 * Bundles a list of discount rule descriptions with a list of goods type relations from the coupon
 * package. It is a holder that stores both lists by reference.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.rest.promotion.coupon.couponmanagement.GoodsTypeRelations;

import java.util.List;

public class ActivityRulesAndGoodsRelDTO {
    /**
     * The elements are Comparable by consumption threshold. Collections.sort on this list orders
     * the rules from the lowest threshold up, provided none of them has a null threshold.
     */
    public List<ActivityDiscountRuleDescription> activityDiscountRuleDescriptionList;
    public List<GoodsTypeRelations> goodsTypeRelationsList;

    public List<ActivityDiscountRuleDescription> getActivityDiscountRuleDescriptionList() {
        return activityDiscountRuleDescriptionList;
    }

    public List<GoodsTypeRelations> getGoodsTypeRelationsList() {
        return goodsTypeRelationsList;
    }

    public void setActivityDiscountRuleDescriptionList(List<ActivityDiscountRuleDescription> activityDiscountRuleDescriptionList) {
        this.activityDiscountRuleDescriptionList = activityDiscountRuleDescriptionList;
    }

    public void setGoodsTypeRelationsList(List<GoodsTypeRelations> goodsTypeRelationsList) {
        this.goodsTypeRelationsList = goodsTypeRelationsList;
    }
}
