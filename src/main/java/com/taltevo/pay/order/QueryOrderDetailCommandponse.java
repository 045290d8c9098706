/*
 * Mutable bean carrying the details of one order: identifiers, type and status codes, amounts,
 * names and remarks. It does no validation or conversion; every field is set and read through a
 * plain accessor pair. Object-typed fields stay null until set, while the three long amounts
 * default to 0.
 */
package com.taltevo.pay.order;

import java.sql.Timestamp;

public class QueryOrderDetailCommandponse {

    private Long orderId;
    private Long accountId;
    /**
     * Holds an OrderType code, which OrderType.fromCode or toName can decode; OrderType also
     * defines 4.
     */
    private Integer orderType;//(1充值，2提现，3支付)
    /**
     * Raw status code with no conversion here; null means it was never set.
     */
    private Integer paymentStatus;
    //创建时间
    private Timestamp createTime;
    //充值交易金额（实得金额）
    private long amount;
    //实际交易金额
    private long payAmount;
    /**
     * Primitive like amount and payAmount, so an unset fee reads as 0 and cannot be told apart
     * from a real zero fee.
     */
    private long fee;
    private String bizOrderNum;
    private String serverName;
    private String playeeName;
    private String playerName;
    /**
     * Holds a PaymentType code; e.g. 15 decodes to BALANCE_PAY through PaymentType.fromCode, and
     * PaymentType.toName gives its label.
     */
    private Integer paymentType;
    /**
     * Boxed Long, unlike the long amounts, so a missing user id stays null.
     */
    private Long payeeUserId;
    private String orderRemark1;
    private Long payerUserId;
    /**
     * Stored and returned as an opaque string; nothing here parses it.
     */
    private String extendInfo;

    public Long getOrderId() {
        return orderId;
    }

    public String getExtendInfo() {
		return extendInfo;
	}

	public void setExtendInfo(String extendInfo) {
		this.extendInfo = extendInfo;
	}

	public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns 0 if setAmount was never called, since the field is a primitive long.
     */
    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public String getBizOrderNum() {
        return bizOrderNum;
    }

    public void setBizOrderNum(String bizOrderNum) {
        this.bizOrderNum = bizOrderNum;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getPlayeeName() {
        return playeeName;
    }

    public void setPlayeeName(String playeeName) {
        this.playeeName = playeeName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Long getPayeeUserId() {
        return payeeUserId;
    }

    public void setPayeeUserId(Long payeeUserId) {
        this.payeeUserId = payeeUserId;
    }

    public String getOrderRemark1() {
        return orderRemark1;
    }

    public void setOrderRemark1(String orderRemark1) {
        this.orderRemark1 = orderRemark1;
    }

    public Long getPayerUserId() {
        return payerUserId;
    }

    public void setPayerUserId(Long payerUserId) {
        this.payerUserId = payerUserId;
    }
}
