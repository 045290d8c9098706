/*
 * Query holder for listing a merchant's generated orders page by page: pageAnchor and pageSize
 * pick the page, and the other fields carry filters such as two time ranges, order type and
 * status, payment type, payer, good name, account code, remark, merchant ids, name, platform flag
 * and order id. Values are only stored; nothing checks that a begin time precedes its end or that
 * pageSize is positive. The int filters cannot be null and read as 0 when unset, while the Long,
 * Integer, String and List filters stay null.
 */
package com.taltevo.rest.promotion.order;

import java.util.List;

public class GetMerchantGenerateOrderInfoCommand {
	
	/**
	 * Boxed, so a first request can leave the anchor null; its meaning is set by whatever reads
	 * this command.
	 */
	public Long pageAnchor;
	public Integer pageSize;
	/**
	 * A single merchant id held apart from merchantList; both may be set at once and this class
	 * does not reconcile them.
	 */
	public Long merchantId;
//	开始时间、结束时间
	public Long beginTime;
	public Long endTime;
//	订单类型
	public int orderType;
//	订单状态
	public int businessOrderStatus;
//	支付方式
	public int paymentType;
//	支付人
	public String businessPayerName;
//	商品名字
	public String goodName;
//	资金来源
	public String accountCode;
//	备注
	public String orderRemark1;
//	商家id列表
	public List<Long> merchantList;
	public String name;
//	平台flag
	public int platformFlag;
	
	/**
	 * A second time range kept apart from beginTime and endTime; setting one pair leaves the other
	 * untouched.
	 */
	public Long paymentBeginTime;
	
	public Long paymentEndTime;
	
	public Long orderId;
	
	public String getGoodName() {
		return goodName;
	}
	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}
	public List<Long> getMerchantList() {
		return merchantList;
	}
	public void setMerchantList(List<Long> merchantList) {
		this.merchantList = merchantList;
	}
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	public Long getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(Long beginTime) {
		this.beginTime = beginTime;
	}
	public int getBusinessOrderStatus() {
		return businessOrderStatus;
	}
	public void setBusinessOrderStatus(int businessOrderStatus) {
		this.businessOrderStatus = businessOrderStatus;
	}
	public String getBusinessPayerName() {
		return businessPayerName;
	}
	public void setBusinessPayerName(String businessPayerName) {
		this.businessPayerName = businessPayerName;
	}
	public Long getEndTime() {
		return endTime;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public Long getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	public Long getPageAnchor() {
		return pageAnchor;
	}
	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public int getOrderType() {
		return orderType;
	}
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	public int getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}
	public String getOrderRemark1() {
		return orderRemark1;
	}
	public void setOrderRemark1(String orderRemark1) {
		this.orderRemark1 = orderRemark1;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getPlatformFlag() {
		return platformFlag;
	}
	public void setPlatformFlag(int platformFlag) {
		this.platformFlag = platformFlag;
	}
	public Long getPaymentBeginTime() {
		return paymentBeginTime;
	}
	public void setPaymentBeginTime(Long paymentBeginTime) {
		this.paymentBeginTime = paymentBeginTime;
	}
	public Long getPaymentEndTime() {
		return paymentEndTime;
	}
	public void setPaymentEndTime(Long paymentEndTime) {
		this.paymentEndTime = paymentEndTime;
	}
	public Long getOrderId() {
		return orderId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	
	
}
