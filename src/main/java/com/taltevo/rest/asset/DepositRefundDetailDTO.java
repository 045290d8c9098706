/*
 * Holds one refund line: the deposit event it belongs to, the account and payee paid, the amount,
 * method and time, and who last updated it. Fields are public, with plain getters and setters that
 * store and return values unchanged.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class DepositRefundDetailDTO {
    public Long refundDetailId;
    /**
     * Links this line to a deposit event by id only; no object reference is held.
     */
    public Long depositEventId;
    public String refundAccount;
    public String payeeName;
    /**
     * BigDecimal with no scale or sign rule here; null until set.
     */
    public BigDecimal refundAmount;
    /**
     * Method is a raw Byte code; no enum is attached in this class.
     */
    public Byte settlementMethod;
    public String remarks;
    /**
     * refundTime and updateTime are separate java.sql.Timestamp values, and nothing here sets
     * either automatically.
     */
    public Timestamp refundTime;
    public Timestamp updateTime;
    /**
     * updateUid and updateName are both Long values, filled only through their setters or direct
     * field writes.
     */
    public Long updateUid;
    public Long updateName;

    public Long getDepositEventId() {
        return depositEventId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public Long getRefundDetailId() {
        return refundDetailId;
    }

    public Timestamp getRefundTime() {
        return refundTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public Byte getSettlementMethod() {
        return settlementMethod;
    }

    public Long getUpdateName() {
        return updateName;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public Long getUpdateUid() {
        return updateUid;
    }

    public void setDepositEventId(Long depositEventId) {
        this.depositEventId = depositEventId;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setRefundAccount(String refundAccount) {
        this.refundAccount = refundAccount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundDetailId(Long refundDetailId) {
        this.refundDetailId = refundDetailId;
    }

    public void setRefundTime(Timestamp refundTime) {
        this.refundTime = refundTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSettlementMethod(Byte settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    public void setUpdateName(Long updateName) {
        this.updateName = updateName;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUid(Long updateUid) {
        this.updateUid = updateUid;
    }

    @Override
    public String toString() {
        // Text form comes from StringHelper.toJsonString applied to this object.
        return StringHelper.toJsonString(this);
    }
}
