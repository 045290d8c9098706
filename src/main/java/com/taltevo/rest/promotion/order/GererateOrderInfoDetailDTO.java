/*
 * Mutable holder for one business-system order's detail: ids, status and payment fields, money
 * amounts as Long, the order's goods and discount entries, linked purchase and refund order ids,
 * payer and merchant objects, and refund reason and time. Every field is public and also has a
 * plain getter and setter, so callers may read or write either way. No value is checked, copied or
 * defaulted, and no method depends on another or needs a call order.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.rest.promotion.merchant.MerchantDTO;
import com.taltevo.rest.user.UserInfo;

import java.sql.Timestamp;
import java.util.List;

public class GererateOrderInfoDetailDTO {
//	业务系统订单id
	public Long id;
//	商家id
	public Long merchantId;
//	业务订单号（业务系统订单号）
	public String businessOrderNumber;
	//业务系统id
	public Long businessSystemId;
	//业务系统状态/支付状态
	public Byte businessStatus;
	//平台订单号(记录在业务系统中)
	public String paymentOrderNumber;
	//支付订单类型
	public Integer paymentOrderType;
	//支付类型
	public int paymentType;
	//下单时间 （支付时间）
	public Timestamp paymentTime;
	// 业务支付人
	public String businessPayerName;
	// 业务备注1
	public String orderRemark1;
	// 资金来源
	public String accountCode;
	// 订单商品
	public List<GoodDTO> orderGoods;
	//本次请求订单
	public List<Long> purchaseOrderList;
	// 退款金额
	public Long refundAmount;
	// 需要退款的退款订单    
	public List<Long> refundOrderList;
	// 债权金额/支付金额
	public Long amount;
	// 实付金额
	public Long paidAmount;
	// 优惠详情
	 public List<PrmtDiscountInfoDTO> prmtDiscountInfo;
	// 支付人员信息
	 public UserInfo userInfo;
	// 商家信息
	public MerchantDTO merchant;
	//创建时间
	public Timestamp createTime;
	
	
	public String getAccountCode() {
		return accountCode;
	}
	public void setAccountCode(String accountCode) {
		this.accountCode = accountCode;
	}
	public Long getAmount() {
		return amount;
	}
	public void setAmount(Long amount) {
		this.amount = amount;
	}
	public String getBusinessOrderNumber() {
		return businessOrderNumber;
	}
	public void setBusinessOrderNumber(String businessOrderNumber) {
		this.businessOrderNumber = businessOrderNumber;
	}
	public String getBusinessPayerName() {
		return businessPayerName;
	}
	public void setBusinessPayerName(String businessPayerName) {
		this.businessPayerName = businessPayerName;
	}
	public Byte getBusinessStatus() {
		return businessStatus;
	}
	public void setBusinessStatus(Byte businessStatus) {
		this.businessStatus = businessStatus;
	}
	public Long getBusinessSystemId() {
		return businessSystemId;
	}
	public void setBusinessSystemId(Long businessSystemId) {
		this.businessSystemId = businessSystemId;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public MerchantDTO getMerchant() {
		return merchant;
	}
	public void setMerchant(MerchantDTO merchant) {
		this.merchant = merchant;
	}
	public Long getMerchantId() {
		return merchantId;
	}
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}
	/**
	 * List getters return the stored reference itself, so changes made through the returned list
	 * show up in this DTO.
	 */
	public List<GoodDTO> getOrderGoods() {
		return orderGoods;
	}
	public void setOrderGoods(List<GoodDTO> orderGoods) {
		this.orderGoods = orderGoods;
	}
	public String getOrderRemark1() {
		return orderRemark1;
	}
	public void setOrderRemark1(String orderRemark1) {
		this.orderRemark1 = orderRemark1;
	}
	public Long getPaidAmount() {
		return paidAmount;
	}
	public void setPaidAmount(Long paidAmount) {
		this.paidAmount = paidAmount;
	}
	public String getPaymentOrderNumber() {
		return paymentOrderNumber;
	}
	public void setPaymentOrderNumber(String paymentOrderNumber) {
		this.paymentOrderNumber = paymentOrderNumber;
	}
	public Integer getPaymentOrderType() {
		return paymentOrderType;
	}
	public void setPaymentOrderType(Integer paymentOrderType) {
		this.paymentOrderType = paymentOrderType;
	}
	public Timestamp getPaymentTime() {
		return paymentTime;
	}
	public void setPaymentTime(Timestamp paymentTime) {
		this.paymentTime = paymentTime;
	}
	/**
	 * Returns the primitive field, so callers cannot tell an unset payment type from 0.
	 */
	public int getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}
	public List<PrmtDiscountInfoDTO> getPrmtDiscountInfo() {
		return prmtDiscountInfo;
	}
	public void setPrmtDiscountInfo(List<PrmtDiscountInfoDTO> prmtDiscountInfo) {
		this.prmtDiscountInfo = prmtDiscountInfo;
	}
	public List<Long> getPurchaseOrderList() {
		return purchaseOrderList;
	}
	public void setPurchaseOrderList(List<Long> purchaseOrderList) {
		this.purchaseOrderList = purchaseOrderList;
	}
	public Long getRefundAmount() {
		return refundAmount;
	}
	public void setRefundAmount(Long refundAmount) {
		this.refundAmount = refundAmount;
	}
	public List<Long> getRefundOrderList() {
		return refundOrderList;
	}
	public void setRefundOrderList(List<Long> refundOrderList) {
		this.refundOrderList = refundOrderList;
	}
	/**
	 * The refund accessors keep the underscored field names, so bean-style tools see properties
	 * named refund_reason and refund_sucess_time.
	 */
	public String getRefund_reason() {
		return refund_reason;
	}
	public void setRefund_reason(String refund_reason) {
		this.refund_reason = refund_reason;
	}
	public Timestamp getRefund_sucess_time() {
		return refund_sucess_time;
	}
	public void setRefund_sucess_time(Timestamp refund_sucess_time) {
		this.refund_sucess_time = refund_sucess_time;
	}
	public UserInfo getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	/**
	 * Both refund fields stay null until set; nothing here fills them from refundAmount or
	 * refundOrderList.
	 */
	public String refund_reason;
	public Timestamp refund_sucess_time;
}
