/*
 * Describes the late fee on one bill item: days overdue, the bill dates and payment deadline, the
 * rate, and the receivable, received, owed and exempted amounts. It also carries ids that link it
 * to the bill, the source item and the exemption records. The five money getters share one rule: a
 * null field is replaced by zero and stored back, then returned rounded to two decimals, half up.
 * All other getters return their field as it is, and toString renders the object as JSON.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * <ul>
 * <li>dueDayCount: 欠费天数</li>
 * <li>amountReceivable: 应收滞纳金</li>
 * <li>amountReceived: 实收滞纳金</li>
 * <li>amountOwed: 未收滞纳金</li>
 * <li>billId: 账单id</li>
 * <li>dateStrBegin: 账单开始日期</li>
 * <li>dateStrEnd: 账单结束日期</li>
 * <li>dateStrUpdateTime: 产生滞纳金时间戳</li>
 * <li>dueDayDeadline: 账单的最晚缴费日</li>
 * <li>lateFeeRate: 收费速率</li>
 * <li>billItemId: 产生滞纳金的原账单项</li>
 * <li>chargingItemName: 收费项名称</li>
 * <li>remark: 备注</li>
 * </ul>
 */
public class LateFeeDTO {
    /**
     * Starts at AssetGeneralFlagType.FALSE's code, so a new object has exemption off until the
     * setter changes it; the setter can also set it to null.
     */
    public Byte exemptionAllLateFeeFlag = AssetGeneralFlagType.FALSE.getCode(); // 是否进行滞纳金减免
    /**
     * A boxed Long, so the count may be null when it was never computed.
     */
    public Long dueDayCount; // 欠费天数
    public BigDecimal amountExemption; // 减免金额
    public Long billItemExemptionItemId; // 减免项id
    public Byte paymentStatus; // 缴费状态
    public BigDecimal amountTax; // 账单应缴金额
    public BigDecimal amountReceivable; // 应收滞纳金
    public BigDecimal amountReceived; // 实收滞纳金
    public BigDecimal amountOwed; // 未收滞纳金
    public Long billId; // 账单id
    public Long billItemId; // 产生滞纳金的原账单项
    public String dateStrBegin; // 账单开始日期
    public String dateStrEnd; // 账单结束日期
    public String dateStrUpdateTime; // 产生滞纳金时间戳
    public String dueDayDeadline; // 账单的最晚缴费日
    public BigDecimal lateFeeRate; // 收费速率
    public Long lateFeeDetailId; // 滞纳金明细id(减免算法用到)
    public Long lateFeeExemptionItemId; // 滞纳金减免项的id
    public String chargingItemName; // 收费项名称
    public String remark; // 备注

    /**
     * Reading has a side effect: on a null field the first call writes BigDecimal.ZERO into it, so
     * later direct field reads see zero instead of null.
     */
    public BigDecimal getAmountExemption() {
        if(null == amountExemption){
            this.amountExemption = BigDecimal.ZERO;
        }
        // setScale returns a new value and leaves the stored one unchanged; for example, a field
        // of 12.345 is returned as 12.35 and 12.344 as 12.34, while the field keeps 12.345.
        return amountExemption.setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Follows the same null-to-zero and two-decimal rule as getAmountExemption, so a null owed
     * amount is returned as 0.00.
     */
    public BigDecimal getAmountOwed() {
        if(null == amountOwed){
            this.amountOwed = BigDecimal.ZERO;
        }
        return amountOwed.setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Follows the same rule; for example, a receivable of 3.005 is returned as 3.01.
     */
    public BigDecimal getAmountReceivable() {
        if(null == amountReceivable){
            this.amountReceivable = BigDecimal.ZERO;
        }
        return amountReceivable.setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Follows the same rule; a received amount of 7 is returned as 7.00, since setScale also pads
     * with zeros.
     */
    public BigDecimal getAmountReceived() {
        if(null == amountReceived){
            this.amountReceived = BigDecimal.ZERO;
        }
        return amountReceived.setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    /**
     * The bill's payable amount is rounded like the late fee amounts, and null is stored back as
     * zero.
     */
    public BigDecimal getAmountTax() {
        if(null == amountTax){
            this.amountTax = BigDecimal.ZERO;
        }
        return amountTax.setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    public Long getBillId() {
        return billId;
    }

    public Long getBillItemExemptionItemId() {
        return billItemExemptionItemId;
    }

    public Long getBillItemId() {
        return billItemId;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public String getDateStrUpdateTime() {
        return dateStrUpdateTime;
    }

    public Long getDueDayCount() {
        return dueDayCount;
    }

    public String getDueDayDeadline() {
        return dueDayDeadline;
    }

    public Byte getExemptionAllLateFeeFlag() {
        return exemptionAllLateFeeFlag;
    }

    public Long getLateFeeDetailId() {
        return lateFeeDetailId;
    }

    public Long getLateFeeExemptionItemId() {
        return lateFeeExemptionItemId;
    }

    /**
     * Unlike the amount getters, this returns the rate unrounded and possibly null, so a small
     * rate such as 0.0005 keeps its precision.
     */
    public BigDecimal getLateFeeRate() {
        return lateFeeRate;
    }

    public Byte getPaymentStatus() {
        return paymentStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setAmountExemption(BigDecimal amountExemption) {
        this.amountExemption = amountExemption;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public void setAmountTax(BigDecimal amountTax) {
        this.amountTax = amountTax;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setBillItemExemptionItemId(Long billItemExemptionItemId) {
        this.billItemExemptionItemId = billItemExemptionItemId;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public void setDateStrUpdateTime(String dateStrUpdateTime) {
        this.dateStrUpdateTime = dateStrUpdateTime;
    }

    public void setDueDayCount(Long dueDayCount) {
        this.dueDayCount = dueDayCount;
    }

    public void setDueDayDeadline(String dueDayDeadline) {
        this.dueDayDeadline = dueDayDeadline;
    }

    public void setExemptionAllLateFeeFlag(Byte exemptionAllLateFeeFlag) {
        this.exemptionAllLateFeeFlag = exemptionAllLateFeeFlag;
    }

    public void setLateFeeDetailId(Long lateFeeDetailId) {
        this.lateFeeDetailId = lateFeeDetailId;
    }

    public void setLateFeeExemptionItemId(Long lateFeeExemptionItemId) {
        this.lateFeeExemptionItemId = lateFeeExemptionItemId;
    }

    public void setLateFeeRate(BigDecimal lateFeeRate) {
        this.lateFeeRate = lateFeeRate;
    }

    public void setPaymentStatus(Byte paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
