/*
 * Describes one fee item: a Long amount plus a String rule id, rule name and month count. All four
 * are public and mirrored by getters and setters, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.handler.openai;

import com.taltevo.util.StringHelper;

/**
 *     <li>amount: 费用项费用，精度2</li>
 *     <li>monthCount: 有效期到[M]</li>
 *     <li>rateId: 计费规则id</li>
 *     <li>rateName: 计费规则名称</li>
 */
public class FeeItem {
    /**
     * A boxed Long that may be null. The class applies no scaling, so any decimal precision is up
     * to whoever fills and reads it.
     */
    public Long amount;
    public String monthCount;
    public String rateId;
    public String rateName;

    public Long getAmount() {
        return amount;
    }

    public String getMonthCount() {
        return monthCount;
    }

    public String getRateId() {
        return rateId;
    }

    public String getRateName() {
        return rateName;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setMonthCount(String monthCount) {
        this.monthCount = monthCount;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
