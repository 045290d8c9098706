/*
 * Mutable, serializable record of one link between a coupon and a goods item. It holds ids for the
 * row, namespace, merchant and coupon, a service type with display names, five tag key/name slots,
 * goods text and two prices, plus status and audit fields. BizAvailableDTO keeps a list of these
 * in goodsCouponRelationList. Every field goes through a plain accessor pair with no checks or
 * defaults, so each stays null until its setter runs.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class AppGoodsTypeRelationsResponse implements Serializable {

	private Long id;
	
	/** 域空间id**/
	private Integer namespaceId;

	/** 商家id **/
	private Long merchantId;
	
	/** 卡券id **/
	private Long couponId;
	
	/** 卡券类型为商品类型是得有业务关联商品时储存关联商品的服务类型 **/
	private String serviceType;
	
	/** 服务类型名称 **/
	private String serviceTypeName;
	
	/** 服务提供商名称 **/
	private String serviceSupplyName;
	
	/** 商品标签key1 **/
	private String tag1Key;
	
	/** 商品标签name1 **/
	private String tag1Name;
	
	/** 商品标签key2 **/
	private String tag2Key;
	
	/** 商品标签name2 **/
	private String tag2Name;
	
	/** 商品标签key3 **/
	private String tag3Key;
	
	/** 商品标签name3 **/
	private String tag3Name;
	
	/** 商品标签key4 **/
	private String tag4Key;
	
	/** 商品标签name4 **/
	private String tag4Name;
	
	/** 商品标签key5 **/
	private String tag5Key;
	
	/** 商品标签name5 **/
	private String tag5Name;
	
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
	
	/** 状态 0-无效 1-有效 **/
	private Byte status;
	
	/** 创建人id **/
	private Long creatorUid;
	
	/** 创建时间 **/
	private Timestamp createTime;
	
	/** 最后操作人id **/
	private Long operatorUid;
	
	/** 最后更新时间 **/
	private Timestamp updateTime;

	public Long getId() {
		return id;
	}

	/**
	 * This is an Integer here, while BizAvailableDTO declares namespaceId as Long, so copying
	 * between the two needs an explicit conversion.
	 */
	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public Long getCouponId() {
		return couponId;
	}

	public String getServiceType() {
		return serviceType;
	}

	public String getServiceTypeName() {
		return serviceTypeName;
	}

	public String getServiceSupplyName() {
		return serviceSupplyName;
	}

	/**
	 * Tags are held as five fixed key/name pairs rather than a collection. Only the names pair
	 * slot N's key with its name, so callers must set both with the same N, e.g. setTag2Key
	 * together with setTag2Name.
	 */
	public String getTag1Key() {
		return tag1Key;
	}

	public String getTag1Name() {
		return tag1Name;
	}

	public String getTag2Key() {
		return tag2Key;
	}

	public String getTag2Name() {
		return tag2Name;
	}

	public String getTag3Key() {
		return tag3Key;
	}

	public String getTag3Name() {
		return tag3Name;
	}

	public String getTag4Key() {
		return tag4Key;
	}

	public String getTag4Name() {
		return tag4Name;
	}

	public String getTag5Key() {
		return tag5Key;
	}

	public String getTag5Name() {
		return tag5Name;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsInstruction() {
		return goodsInstruction;
	}

	public String getGoodsTag() {
		return goodsTag;
	}

	/**
	 * This is the original price, and the discounted price is kept separately in goodsAmount.
	 * Neither is derived from the other here, so a caller wanting the saving computes price minus
	 * amount, e.g. 100.00 - 80.00 = 20.00.
	 */
	public BigDecimal getGoodsPrice() {
		return goodsPrice;
	}

	public BigDecimal getGoodsAmount() {
		return goodsAmount;
	}

	/**
	 * Status is a boxed Byte, so an unset status is null rather than 0. Per the field note, 0
	 * means invalid and 1 valid, and unboxing a null into a byte throws NullPointerException.
	 */
	public Byte getStatus() {
		return status;
	}

	public Long getCreatorUid() {
		return creatorUid;
	}

	/**
	 * Returns the stored Timestamp itself. Timestamp is mutable, so a caller who changes it also
	 * changes this record's createTime, and the same holds for updateTime.
	 */
	public Timestamp getCreateTime() {
		return createTime;
	}

	public Long getOperatorUid() {
		return operatorUid;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setCouponId(Long couponId) {
		this.couponId = couponId;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setServiceTypeName(String serviceTypeName) {
		this.serviceTypeName = serviceTypeName;
	}

	public void setServiceSupplyName(String serviceSupplyName) {
		this.serviceSupplyName = serviceSupplyName;
	}

	public void setTag1Key(String tag1Key) {
		this.tag1Key = tag1Key;
	}

	public void setTag1Name(String tag1Name) {
		this.tag1Name = tag1Name;
	}

	public void setTag2Key(String tag2Key) {
		this.tag2Key = tag2Key;
	}

	public void setTag2Name(String tag2Name) {
		this.tag2Name = tag2Name;
	}

	public void setTag3Key(String tag3Key) {
		this.tag3Key = tag3Key;
	}

	public void setTag3Name(String tag3Name) {
		this.tag3Name = tag3Name;
	}

	public void setTag4Key(String tag4Key) {
		this.tag4Key = tag4Key;
	}

	public void setTag4Name(String tag4Name) {
		this.tag4Name = tag4Name;
	}

	public void setTag5Key(String tag5Key) {
		this.tag5Key = tag5Key;
	}

	public void setTag5Name(String tag5Name) {
		this.tag5Name = tag5Name;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsInstruction(String goodsInstruction) {
		this.goodsInstruction = goodsInstruction;
	}

	public void setGoodsTag(String goodsTag) {
		this.goodsTag = goodsTag;
	}

	/**
	 * The value is stored as given. BigDecimal keeps its scale, so 80 and 80.00 differ under
	 * equals even though compareTo returns 0.
	 */
	public void setGoodsPrice(BigDecimal goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setGoodsAmount(BigDecimal goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}

	/**
	 * Keeps the caller's Timestamp reference, so later changes to that object alter this record.
	 */
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setOperatorUid(Long operatorUid) {
		this.operatorUid = operatorUid;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

}
