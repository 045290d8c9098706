package com.taltevo.rest.promotion.coupon.couponmanagement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Goods entry shown to the app. The two prices are BigDecimal, so compare them with compareTo
 * rather than equals, because equals also compares scale (for example 10.0 and 10.00 differ).
 */
public class AppGoodsResponse implements Serializable {
	

	/**
	 * Changing this value breaks deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = -2917288094472615434L;
	
	/** 商品名称 **/
	private String goodsName;
	
	/** 商品说明 **/
	private String goodsInstruction;
	
	/** 商品标签 **/
	private String goodsTag;
	
	/** 原始售价 **/
	private BigDecimal goodsPrice;
	
	/** 折扣售价 **/
	private BigDecimal goodsAmount;

	/**
	 * @return the goodsName
	 */
	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * @return the goodsInstruction
	 */
	public String getGoodsInstruction() {
		return goodsInstruction;
	}

	/**
	 * @return the goodsTag
	 */
	public String getGoodsTag() {
		return goodsTag;
	}

	/**
	 * @return the goodsPrice
	 */
	public BigDecimal getGoodsPrice() {
		// Original price, kept separate from goodsAmount, which holds the discounted price. May be
		// null when unset.
		return goodsPrice;
	}

	/**
	 * @return the goodsAmount
	 */
	public BigDecimal getGoodsAmount() {
		// Discounted price. Nothing here requires it to be at most goodsPrice.
		return goodsAmount;
	}

	/**
	 * @param goodsName the goodsName to set
	 */
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * @param goodsInstruction the goodsInstruction to set
	 */
	public void setGoodsInstruction(String goodsInstruction) {
		this.goodsInstruction = goodsInstruction;
	}

	/**
	 * @param goodsTag the goodsTag to set
	 */
	public void setGoodsTag(String goodsTag) {
		this.goodsTag = goodsTag;
	}

	/**
	 * @param goodsPrice the goodsPrice to set
	 */
	public void setGoodsPrice(BigDecimal goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	/**
	 * @param goodsAmount the goodsAmount to set
	 */
	public void setGoodsAmount(BigDecimal goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

}
