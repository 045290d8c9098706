/*
 * Pairs a discount rule id with a total goods price, as a plain holder.
 */
package com.taltevo.rest.promotion.activity;

import java.math.BigDecimal;

public class ActivityRuleAndGoodPrice {
    public Long rulesId;
    /**
     * A BigDecimal, so equality checks need compareTo: 10.0 and 10.00 are not equal under equals.
     */
    public BigDecimal goodsTotalPrice;

    public BigDecimal getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public Long getRulesId() {
        return rulesId;
    }

    public void setGoodsTotalPrice(BigDecimal goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public void setRulesId(Long rulesId) {
        this.rulesId = rulesId;
    }
}
