/*
 * Primitive version of the order summary, pairing each long sum with an int count; every field
 * starts at 0, so an absent total reads as zero.
 */
package com.taltevo.pay.order;

public class ListOrderSummaryResponse {
	/**
	 * Passing a null Long to this setter unboxes it and throws NullPointerException, so copying
	 * from a nullable source needs a null check.
	 */
	private long orderSum;
	/**
	 * Counts are int, so a count held as a long must be range-checked before it is narrowed.
	 */
	private int orderCount;
	private long successSum;
	/**
	 * The fee sum for successful orders has no count of its own.
	 */
	private long successFeeSum;
	private int successCount;
	private long refountSum;
	private int refountCount;
	private long inSum;
	private int inCount;
	private long outSum;
	private int outCount;
	
	public long getOrderSum() {
		return orderSum;
	}
	public void setOrderSum(long orderSum) {
		this.orderSum = orderSum;
	}
	public int getOrderCount() {
		return orderCount;
	}
	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}
	public long getSuccessSum() {
		return successSum;
	}
	public void setSuccessSum(long successSum) {
		this.successSum = successSum;
	}
	public long getSuccessFeeSum() {
		return successFeeSum;
	}
	public void setSuccessFeeSum(long successFeeSum) {
		this.successFeeSum = successFeeSum;
	}
	public int getSuccessCount() {
		return successCount;
	}
	public void setSuccessCount(int successCount) {
		this.successCount = successCount;
	}
	public long getRefountSum() {
		return refountSum;
	}
	public void setRefountSum(long refountSum) {
		this.refountSum = refountSum;
	}
	public int getRefountCount() {
		return refountCount;
	}
	public void setRefountCount(int refountCount) {
		this.refountCount = refountCount;
	}
	public long getInSum() {
		return inSum;
	}
	public void setInSum(long inSum) {
		this.inSum = inSum;
	}
	public int getInCount() {
		return inCount;
	}
	public void setInCount(int inCount) {
		this.inCount = inCount;
	}
	public long getOutSum() {
		return outSum;
	}
	public void setOutSum(long outSum) {
		this.outSum = outSum;
	}
	public int getOutCount() {
		return outCount;
	}
	public void setOutCount(int outCount) {
		this.outCount = outCount;
	}
}
