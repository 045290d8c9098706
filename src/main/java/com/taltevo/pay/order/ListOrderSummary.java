/*
 * Boxed totals for a group of orders: each Long ...Sum is paired with an Integer ...Amount for all
 * orders, successful ones, refunds, incoming and outgoing, plus a fee sum for successful orders.
 */
package com.taltevo.pay.order;

public class ListOrderSummary {
	/**
	 * All fields start null, so a total that was never filled stays distinct from zero.
	 */
	private Long orderSum;
	private Long successSum;
	/**
	 * The only sum without a matching Amount field.
	 */
	private Long successFeeSum;
	private Long refountSum;
	/**
	 * Integer where the sums are Long, so it holds at most Integer.MAX_VALUE.
	 */
	private Integer orderAmount;
	private Integer successAmount;
	private Integer refountAmount;
	/**
	 * The incoming and outgoing pairs follow the same Long sum and Integer amount pattern.
	 */
	private Long inSum;
	private Integer inAmount;
	private Long outSum;
	private Integer outAmount;
	
	public Long getOrderSum() {
		return orderSum;
	}
	public void setOrderSum(Long orderSum) {
		this.orderSum = orderSum;
	}
	public Long getSuccessSum() {
		return successSum;
	}
	public void setSuccessSum(Long successSum) {
		this.successSum = successSum;
	}
	public Long getSuccessFeeSum() {
		return successFeeSum;
	}
	public void setSuccessFeeSum(Long successFeeSum) {
		this.successFeeSum = successFeeSum;
	}
	public Long getRefountSum() {
		return refountSum;
	}
	public void setRefountSum(Long refountSum) {
		this.refountSum = refountSum;
	}
	public Integer getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(Integer orderAmount) {
		this.orderAmount = orderAmount;
	}
	public Integer getSuccessAmount() {
		return successAmount;
	}
	public void setSuccessAmount(Integer successAmount) {
		this.successAmount = successAmount;
	}
	public Integer getRefountAmount() {
		return refountAmount;
	}
	public void setRefountAmount(Integer refountAmount) {
		this.refountAmount = refountAmount;
	}
	public Long getInSum() {
		return inSum;
	}
	public void setInSum(Long inSum) {
		this.inSum = inSum;
	}
	public Integer getInAmount() {
		return inAmount;
	}
	public void setInAmount(Integer inAmount) {
		this.inAmount = inAmount;
	}
	public Long getOutSum() {
		return outSum;
	}
	public void setOutSum(Long outSum) {
		this.outSum = outSum;
	}
	public Integer getOutAmount() {
		return outAmount;
	}
	public void setOutAmount(Integer outAmount) {
		this.outAmount = outAmount;
	}
}
