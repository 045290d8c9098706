/*
 * Serializable detail view of one pool: balances, historical and monthly issued and consumed
 * figures, bookkeeping amounts, exchange rate, merchant, contact phone, purchase total, warning
 * threshold, and the list of applications bound to the pool.
 */
package com.taltevo.rest.promotion.point.pointpool;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.List;

public class PointPoolDetailDTO implements Serializable {

	/**
	 * This value equals PointPoolDTO's serialVersionUID. Serialized streams also record the class
	 * name, so the shared number does not mix the two classes up.
	 */
	private static final long serialVersionUID = -6233527536385890277L;
	/**积分池id */
	private Long id;

	/**状态 */
	private Byte status;

	/**类型 */
	private Byte poolType;

	/**积分余额 */
	private Long remainPoints;

	/**历史总获取积分 */
	private Long totalIssuedPoints;

	/**历史总消费积分 */
	private Long totalConsumedPoints;

	/**每月已发积分 */
	private Long currentIssuedPoints;

	/**每月已消费积分 */
	private Long currentConsumedPoints;

	/**记账积分余额 */
	private Long bookkeepingAmount;

	/**剩余可记账 */
	private Long remainBookkeepingAmount;

	/**汇率 */
	private Integer exchangeRate;

	/**商户 */
	private Long bankId;

	//联系电话
	private String phone;

	/**总购买积分 */
	private Long totalBuyPoints;

	/**预警值 */
	private Long warningCount;

	/**
	 * namespaceId, like the other fields, is boxed and null until set. Nothing here checks it
	 * against the mapped applications.
	 */
	private Integer namespaceId;

	/**积分池的应用列表 */
	@ItemType(PointPoolApplicationMappingDTO.class)
	private List<PointPoolApplicationMappingDTO> dtos;

	public Long getBankId() {
		return bankId;
	}

	/**
	 * Bookkeeping amounts are whole Long values here, unlike PointPoolDTO's BigDecimal, so no
	 * fractional amount can be held.
	 */
	public Long getBookkeepingAmount() {
		return bookkeepingAmount;
	}

	/**
	 * The current figures and the total figures are separate fields. Nothing here keeps a monthly
	 * value within its historical total, or updates one when the other changes.
	 */
	public Long getCurrentConsumedPoints() {
		return currentConsumedPoints;
	}

	public Long getCurrentIssuedPoints() {
		return currentIssuedPoints;
	}

	public List<PointPoolApplicationMappingDTO> getDtos() {
		return dtos;
	}

	/**
	 * exchangeRate is an Integer, so a fractional rate such as 2.5 cannot be stored.
	 */
	public Integer getExchangeRate() {
		return exchangeRate;
	}

	public Long getId() {
		return id;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getPhone() {
		return phone;
	}

	public Byte getPoolType() {
		return poolType;
	}

	/**
	 * remainBookkeepingAmount is set separately from bookkeepingAmount. No setter derives one from
	 * the other, so whoever fills the DTO sets both.
	 */
	public Long getRemainBookkeepingAmount() {
		return remainBookkeepingAmount;
	}

	public Long getRemainPoints() {
		return remainPoints;
	}

	public Byte getStatus() {
		return status;
	}

	public Long getTotalBuyPoints() {
		return totalBuyPoints;
	}

	public Long getTotalConsumedPoints() {
		return totalConsumedPoints;
	}

	public Long getTotalIssuedPoints() {
		return totalIssuedPoints;
	}

	/**
	 * warningCount is only stored. Nothing here compares it with remainPoints or raises any
	 * warning.
	 */
	public Long getWarningCount() {
		return warningCount;
	}

	public void setBankId(Long bankId) {
		this.bankId = bankId;
	}

	public void setBookkeepingAmount(Long bookkeepingAmount) {
		this.bookkeepingAmount = bookkeepingAmount;
	}

	public void setCurrentConsumedPoints(Long currentConsumedPoints) {
		this.currentConsumedPoints = currentConsumedPoints;
	}

	public void setCurrentIssuedPoints(Long currentIssuedPoints) {
		this.currentIssuedPoints = currentIssuedPoints;
	}

	public void setDtos(List<PointPoolApplicationMappingDTO> dtos) {
		this.dtos = dtos;
	}

	public void setExchangeRate(Integer exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPoolType(Byte poolType) {
		this.poolType = poolType;
	}

	public void setRemainBookkeepingAmount(Long remainBookkeepingAmount) {
		this.remainBookkeepingAmount = remainBookkeepingAmount;
	}

	public void setRemainPoints(Long remainPoints) {
		this.remainPoints = remainPoints;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setTotalBuyPoints(Long totalBuyPoints) {
		this.totalBuyPoints = totalBuyPoints;
	}

	public void setTotalConsumedPoints(Long totalConsumedPoints) {
		this.totalConsumedPoints = totalConsumedPoints;
	}

	public void setTotalIssuedPoints(Long totalIssuedPoints) {
		this.totalIssuedPoints = totalIssuedPoints;
	}

	public void setWarningCount(Long warningCount) {
		this.warningCount = warningCount;
	}

}
