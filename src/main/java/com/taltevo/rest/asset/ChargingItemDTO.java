/*
 * Describes one charging item as a plain data holder: public fields with getter and setter pairs,
 * and toString producing JSON through StringHelper. The Javadoc list gives the expected codes, but
 * no member checks them, so any string or Byte, including null, is accepted and returned
 * unchanged.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * <ul>
 * <li>chargingItemId:计价条款id</li>
 * <li>displayName：计价条款名称</li>
 * <li>chargingItemType：计价条款类型 per_square_meter_formula 按建筑面积、per_square_meter_formula_chargeArea 按计费面积、per_month_formula 按月计算、fixed_amount固定金额</li>
 * <li>chargingItemTypeDisplayName：计价条款类型名称</li>
 * <li>billGroupName：出账单元名称</li>
 * <li>availableFlag：是否可用 0：禁用 1：启用</li>
 * <li>selectedFlag：是否已经被选择了 0：未被选 择 1：已被选择</li>
 * <li>remark：备注</li>
 * <li>relatedVariables: 关联字段 moneyExchangeRate房租兑换成人民币金额, managementFees 管理费</li>
 * <li>taxRate: 费率 比如7.0，6.0</li>
 * </ul>
 */
public class ChargingItemDTO {

    public Long chargingItemId;

    public String displayName;

    /**
     * The type codes listed above are not checked here; any string is stored and returned as
     * given.
     */
    public String chargingItemType;

    public String chargingItemTypeDisplayName;

    public String billGroupName;

    /**
     * availableFlag and selectedFlag are boxed Bytes, so null is possible alongside 0 and 1, and
     * callers should not unbox without checking.
     */
    public Byte availableFlag;

    public Byte selectedFlag;

    public String remark;

    /**
     * Held as a single String; this class puts no format on it and does not split it into separate
     * values.
     */
    public String relatedVariables;

    /**
     * A BigDecimal keeps the rate exact; nothing here scales it or turns it into a fraction.
     */
    public BigDecimal taxRate;

    public Byte getAvailableFlag() {
        return availableFlag;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public String getChargingItemType() {
        return chargingItemType;
    }

    public String getChargingItemTypeDisplayName() {
        return chargingItemTypeDisplayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getRelatedVariables() {
        return relatedVariables;
    }

    public String getRemark() {
        return remark;
    }

    public Byte getSelectedFlag() {
        return selectedFlag;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setAvailableFlag(Byte availableFlag) {
        this.availableFlag = availableFlag;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingItemType(String chargingItemType) {
        this.chargingItemType = chargingItemType;
    }

    public void setChargingItemTypeDisplayName(String chargingItemTypeDisplayName) {
        this.chargingItemTypeDisplayName = chargingItemTypeDisplayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setRelatedVariables(String relatedVariables) {
        this.relatedVariables = relatedVariables;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelectedFlag(Byte selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
