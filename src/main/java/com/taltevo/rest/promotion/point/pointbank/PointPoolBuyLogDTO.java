/*
 * One row of a point pool purchase log: order number, points, paid amount, operator, status, time,
 * and the pool it belongs to. The pay type and distribution type are each held twice, as a byte
 * code and a separate display name. The class never derives one from the other, so whoever fills
 * it sets both.
 */
package com.taltevo.rest.promotion.point.pointbank;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class PointPoolBuyLogDTO implements Serializable {
    /**
     * 购买记录id
     */
    public Long id;

    // 账户名称
    public String name;

    // 订单号
    public String pointOrderNumber;

    // 积分
    public Long points;

    //操作人
    public String operatorName;
    //付款金额
    public BigDecimal paidAmount;

    //状态
    public Byte status;

    //订单来源
    public Byte payType;

    //记账备注
    public String remark;

    //订单来源名称
    public String payTypeName;

    //收款时间
    public Timestamp payTime;
    //分配类型
    public Byte distributionType;
    //分配类型名称
    public String distributionTypeName;

    /**
     * Ties the log row to its point pool; it is boxed, so it stays null until set.
     */
    public Long poolId;

    /**
     * A fixed UID, so serialized rows stay readable across compatible field changes; its position
     * among the fields does not matter.
     */
    public static final long serialVersionUID = 3650807755834878482L;

    public Byte getDistributionType() {
        return distributionType;
    }

    public String getDistributionTypeName() {
        return distributionTypeName;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOperatorName() {
        return operatorName;
    }

    /**
     * BigDecimal keeps exact decimal money values, with no binary rounding.
     */
    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    /**
     * java.sql.Timestamp extends java.util.Date and also keeps nanoseconds.
     */
    public Timestamp getPayTime() {
        return payTime;
    }

    /**
     * A byte code that can be resolved with PayType.fromCode, which returns null for unknown
     * values.
     */
    public Byte getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPointOrderNumber() {
        return pointOrderNumber;
    }

    public Long getPoints() {
        return points;
    }

    public Long getPoolId() {
        return poolId;
    }

    public String getRemark() {
        return remark;
    }

    public Byte getStatus() {
        return status;
    }

    /**
     * Changes only the code; distributionTypeName keeps its old text until it is set as well.
     */
    public void setDistributionType(Byte distributionType) {
        this.distributionType = distributionType;
    }

    public void setDistributionTypeName(String distributionTypeName) {
        this.distributionTypeName = distributionTypeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPayTime(Timestamp payTime) {
        this.payTime = payTime;
    }

    /**
     * Does not update payTypeName, so set both to keep the code and its label in step.
     */
    public void setPayType(Byte payType) {
        this.payType = payType;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPointOrderNumber(String pointOrderNumber) {
        this.pointOrderNumber = pointOrderNumber;
    }

    public void setPoints(Long points) {
        this.points = points;
    }

    public void setPoolId(Long poolId) {
        this.poolId = poolId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    /**
     * Static, so bean-style serializers that look only at instance getters do not treat it as a
     * row property.
     */
    public static long getSerialVersionUID() {

        return serialVersionUID;
    }
}
