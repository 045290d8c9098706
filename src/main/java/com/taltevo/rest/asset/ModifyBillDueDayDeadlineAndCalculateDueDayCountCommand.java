/*
 * Carries a bill ID, a new due-day deadline, a payment time and a flag that picks whether late
 * fees are recalculated, as a mutable bean whose date values stay unparsed strings.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class ModifyBillDueDayDeadlineAndCalculateDueDayCountCommand {
    public Long billId;
    //  修改的 dueDayDeadline
    public String dueDayDeadline;
    public String paymentTime;
    //修改的 dueDayDeadline 后是否计算滞纳金
    public Byte refreshLateFeeFlag = AssetGeneralFlagType.FALSE.getCode();

    public Long getBillId() {
        return billId;
    }

    public String getDueDayDeadline() {
        return dueDayDeadline;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public Byte getRefreshLateFeeFlag() {
        return refreshLateFeeFlag;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setDueDayDeadline(String dueDayDeadline) {
        this.dueDayDeadline = dueDayDeadline;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setRefreshLateFeeFlag(Byte refreshLateFeeFlag) {
        this.refreshLateFeeFlag = refreshLateFeeFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
