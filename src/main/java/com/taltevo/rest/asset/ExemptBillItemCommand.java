/*
 * Carries a request to exempt an amount on one bill item, with the operator, a remark and two
 * flags that default to recalculating both the item and its bill.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

public class ExemptBillItemCommand {
    @NotNull
    public Long billItemId;
    public BigDecimal amount;
    /**
     * amountType travels with amount as a raw Byte code; no enum or check ties the two together
     * here.
     */
    public Byte amountType;
    public String remark;
    public Long operatorUid;
    /**
     * 是否需要在免除结算项后重新计算出结算项的应收应缴
     */
    public Boolean recalculateBillItemFlag = true;
    /**
     * 是否需要在免除结算项后重新计算出账单的总应收和总应缴
     */
    public Boolean recalculateBillFlag = true;

    public BigDecimal getAmount() {
        return amount;
    }

    public Byte getAmountType() {
        return amountType;
    }

    public Long getBillItemId() {
        return billItemId;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    /**
     * Both recalculation flags are boxed and start true; a setter can replace them with false or
     * with null, and the getter then returns that value.
     */
    public Boolean getRecalculateBillFlag() {
        return recalculateBillFlag;
    }

    public Boolean getRecalculateBillItemFlag() {
        return recalculateBillItemFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setAmountType(Byte amountType) {
        this.amountType = amountType;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setRecalculateBillFlag(Boolean recalculateBillFlag) {
        this.recalculateBillFlag = recalculateBillFlag;
    }

    public void setRecalculateBillItemFlag(Boolean recalculateBillItemFlag) {
        this.recalculateBillItemFlag = recalculateBillItemFlag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Text form comes from StringHelper.toJsonString.
        return StringHelper.toJsonString(this);
    }
}
