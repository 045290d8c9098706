/*
 * Holds one settlement line: the deposit event it belongs to, the account code charged with its
 * name, the amount and a note, plus who last updated it and when. Getters and setters only pass
 * values through.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class DepositSettlementDetailDTO {
    public Long settlementDetailId;
    /**
     * Refers to its deposit event by id; the event object is not loaded here.
     */
    public Long depositEventId;
    /**
     * Account code id and name sit side by side, with nothing keeping them in step.
     */
    public Long accountCodeId;
    public String accountCodeName;
    /**
     * BigDecimal amount, null until set, with no check on sign or scale.
     */
    public BigDecimal settlementAmount;
    public String settlementNote;
    /**
     * Update time is only a stored value; no setter fills it in automatically.
     */
    public Timestamp updateTime;
    public Long updateUid;
    public Long updateName;

    public Long getAccountCodeId() {
        return accountCodeId;
    }

    public String getAccountCodeName() {
        return accountCodeName;
    }

    public Long getDepositEventId() {
        return depositEventId;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public Long getSettlementDetailId() {
        return settlementDetailId;
    }

    public String getSettlementNote() {
        return settlementNote;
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

    public void setAccountCodeId(Long accountCodeId) {
        this.accountCodeId = accountCodeId;
    }

    public void setAccountCodeName(String accountCodeName) {
        this.accountCodeName = accountCodeName;
    }

    public void setDepositEventId(Long depositEventId) {
        this.depositEventId = depositEventId;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public void setSettlementDetailId(Long settlementDetailId) {
        this.settlementDetailId = settlementDetailId;
    }

    public void setSettlementNote(String settlementNote) {
        this.settlementNote = settlementNote;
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
        // Text form comes from StringHelper.toJsonString on this object.
        return StringHelper.toJsonString(this);
    }
}
