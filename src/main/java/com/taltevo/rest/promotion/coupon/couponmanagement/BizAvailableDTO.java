package com.taltevo.rest.promotion.coupon.couponmanagement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

/**
 * Coupon view for app/business use that merges coupon definition fields with per-holder state
 * (couponStatus, obtainDate, couponNumber, ownerName). All fields are boxed, so unset values stay
 * null rather than defaulting to 0.
 */
public class BizAvailableDTO implements Serializable {

	private static final long serialVersionUID = 3823319553543758682L;
	
	/** id **/
	private Long id;
	
	/** 域空间id**/
	private Long namespaceId;

	/** 商家id **/
	private Long merchantId;

	/** 卡券id **/
	private Long couponId;

	/** 卡券类型 1-优惠券 2-代金券 3-礼品券 4-折扣券 5-商品折扣券 **/
	private Byte couponType;

	/** 子类型 1-积分 2-活动 3-小区 **/
	private Byte subType;

	/** 卡券名称 **/
	private String couponName;

	/** 直减金额 **/
	private BigDecimal discount;

	/** 面额 **/
	private BigDecimal denomination;

	/** 消费金额 **/
	private BigDecimal consumptionAmount;

	/** 消费门槛 **/
	private BigDecimal consumptionLimit;

	/** 有效期类型 1-自定义有效期 2-有效期天数 **/
	private Byte validDateType;

	/** 积分下单次数 **/
	private BigDecimal buyCost;

	/** 当期id **/
	private Long ownerId;

	/** 可适用会员等级 **/
	private Byte suitableMemberLevel;

	/** 获取手机 1-中心平台及子公司平台 2-指定平台 3-pc端领取 **/
	private Byte obtainPlatform;

	/** 优惠券卡券可领取数量 **/
	private Integer distributionAmount;

	/** 每人累计次数 **/
	private BigDecimal perUsedAmount;

	/** 剩余数量 **/
	private BigDecimal remainAmount;

	/** 是否可转增 1-是 2-否 **/
	private Byte transferFlag;

	/** 转赠商品 **/
	private String transferGoods;

	/** 是否有活动 1-有 2-没有 **/
	private Byte activityFlag;

	/** 优惠券说明 **/
	private String introduction;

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

	/** 有效期开始时间 **/
	private Timestamp validStartDate;

	/** 过期时间 **/
	private Timestamp expiryDate;

	/** 实际过期时间 **/
	private Timestamp realExpiryDate;

	/** 获取时间 **/
	private Timestamp obtainDate;

	/** 该券状态 1-未领取 2-待使用 3-已赠送 4-已使用 5-排队中 6-已过期 7-待付款 **/
	private Byte couponStatus;

	/** 卡券号 **/
	private String couponNumber;

	/** 备注 **/
	private String remark;

	/** sourceId **/
	private Long sourceId;

	/** sourceType **/
	private String sourceType;
	
	/** 持有者姓名 **/
	private String ownerName;
	
	/** 持有者类型 **/
	private String ownerType;
	
	/** 是否可购买或兑换 1-否 2-是 **/
	private Byte buyType;
	
	/** 卡券有效期 **/
	private String validDateJson;
	
	/** 转赠商品 **/
	private List<AppGoodsTypeRelationsResponse> goodsCouponRelationList;
	
	/**
	 * Simplified goods view kept alongside goodsCouponRelationList. The shown code does not keep
	 * the two lists in sync.
	 */
	private List<AppGoodsResponse> goodsList;

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @return the namespaceId
	 */
	public Long getNamespaceId() {
		return namespaceId;
	}

	/**
	 * @return the merchantId
	 */
	public Long getMerchantId() {
		return merchantId;
	}

	/**
	 * @return the couponId
	 */
	public Long getCouponId() {
		return couponId;
	}

	/**
	 * @return the couponType
	 */
	public Byte getCouponType() {
		return couponType;
	}

	/**
	 * @return the subType
	 */
	public Byte getSubType() {
		return subType;
	}

	/**
	 * @return the couponName
	 */
	public String getCouponName() {
		return couponName;
	}

	/**
	 * @return the discount
	 */
	public BigDecimal getDiscount() {
		return discount;
	}

	/**
	 * @return the denomination
	 */
	public BigDecimal getDenomination() {
		return denomination;
	}

	/**
	 * @return the consumptionAmount
	 */
	public BigDecimal getConsumptionAmount() {
		return consumptionAmount;
	}

	/**
	 * @return the consumptionLimit
	 */
	public BigDecimal getConsumptionLimit() {
		return consumptionLimit;
	}

	/**
	 * @return the validDateType
	 */
	public Byte getValidDateType() {
		return validDateType;
	}

	/**
	 * @return the buyCost
	 */
	public BigDecimal getBuyCost() {
		return buyCost;
	}

	/**
	 * @return the ownerId
	 */
	public Long getOwnerId() {
		return ownerId;
	}

	/**
	 * @return the suitableMemberLevel
	 */
	public Byte getSuitableMemberLevel() {
		return suitableMemberLevel;
	}

	/**
	 * @return the obtainPlatform
	 */
	public Byte getObtainPlatform() {
		return obtainPlatform;
	}

	/**
	 * @return the distributionAmount
	 */
	public Integer getDistributionAmount() {
		return distributionAmount;
	}

	/**
	 * @return the perUsedAmount
	 */
	public BigDecimal getPerUsedAmount() {
		return perUsedAmount;
	}

	/**
	 * @return the remainAmount
	 */
	public BigDecimal getRemainAmount() {
		return remainAmount;
	}

	/**
	 * @return the transferFlag
	 */
	public Byte getTransferFlag() {
		return transferFlag;
	}

	/**
	 * @return the transferGoods
	 */
	public String getTransferGoods() {
		return transferGoods;
	}

	/**
	 * @return the activityFlag
	 */
	public Byte getActivityFlag() {
		return activityFlag;
	}

	/**
	 * @return the introduction
	 */
	public String getIntroduction() {
		return introduction;
	}

	/**
	 * @return the status
	 */
	public Byte getStatus() {
		return status;
	}

	/**
	 * @return the creatorUid
	 */
	public Long getCreatorUid() {
		return creatorUid;
	}

	/**
	 * @return the createTime
	 */
	public Timestamp getCreateTime() {
		return createTime;
	}

	/**
	 * @return the operatorUid
	 */
	public Long getOperatorUid() {
		return operatorUid;
	}

	/**
	 * @return the updateTime
	 */
	public Timestamp getUpdateTime() {
		return updateTime;
	}

	/**
	 * @return the validStartDate
	 */
	public Timestamp getValidStartDate() {
		return validStartDate;
	}

	/**
	 * @return the expiryDate
	 */
	public Timestamp getExpiryDate() {
		return expiryDate;
	}

	/**
	 * @return the realExpiryDate
	 */
	public Timestamp getRealExpiryDate() {
		return realExpiryDate;
	}

	/**
	 * @return the obtainDate
	 */
	public Timestamp getObtainDate() {
		return obtainDate;
	}

	/**
	 * @return the couponStatus
	 */
	public Byte getCouponStatus() {
		return couponStatus;
	}

	/**
	 * @return the couponNumber
	 */
	public String getCouponNumber() {
		return couponNumber;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @return the sourceId
	 */
	public Long getSourceId() {
		return sourceId;
	}

	/**
	 * @return the sourceType
	 */
	public String getSourceType() {
		return sourceType;
	}

	/**
	 * @return the ownerName
	 */
	public String getOwnerName() {
		return ownerName;
	}

	/**
	 * @return the ownerType
	 */
	public String getOwnerType() {
		return ownerType;
	}

	/**
	 * @return the buyType
	 */
	public Byte getBuyType() {
		return buyType;
	}

	/**
	 * @return the validDateJson
	 */
	public String getValidDateJson() {
		return validDateJson;
	}

	/**
	 * @return the goodsCouponRelationList
	 */
	public List<AppGoodsTypeRelationsResponse> getGoodsCouponRelationList() {
		// Returns the stored list itself, so callers that modify it change this object.
		return goodsCouponRelationList;
	}

	/**
	 * @return the goodsList
	 */
	public List<AppGoodsResponse> getGoodsList() {
		return goodsList;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * @param namespaceId the namespaceId to set
	 */
	public void setNamespaceId(Long namespaceId) {
		this.namespaceId = namespaceId;
	}

	/**
	 * @param merchantId the merchantId to set
	 */
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	/**
	 * @param couponId the couponId to set
	 */
	public void setCouponId(Long couponId) {
		this.couponId = couponId;
	}

	/**
	 * @param couponType the couponType to set
	 */
	public void setCouponType(Byte couponType) {
		this.couponType = couponType;
	}

	/**
	 * @param subType the subType to set
	 */
	public void setSubType(Byte subType) {
		this.subType = subType;
	}

	/**
	 * @param couponName the couponName to set
	 */
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	/**
	 * @param discount the discount to set
	 */
	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	/**
	 * @param denomination the denomination to set
	 */
	public void setDenomination(BigDecimal denomination) {
		this.denomination = denomination;
	}

	/**
	 * @param consumptionAmount the consumptionAmount to set
	 */
	public void setConsumptionAmount(BigDecimal consumptionAmount) {
		this.consumptionAmount = consumptionAmount;
	}

	/**
	 * @param consumptionLimit the consumptionLimit to set
	 */
	public void setConsumptionLimit(BigDecimal consumptionLimit) {
		this.consumptionLimit = consumptionLimit;
	}

	/**
	 * @param validDateType the validDateType to set
	 */
	public void setValidDateType(Byte validDateType) {
		this.validDateType = validDateType;
	}

	/**
	 * @param buyCost the buyCost to set
	 */
	public void setBuyCost(BigDecimal buyCost) {
		this.buyCost = buyCost;
	}

	/**
	 * @param ownerId the ownerId to set
	 */
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * @param suitableMemberLevel the suitableMemberLevel to set
	 */
	public void setSuitableMemberLevel(Byte suitableMemberLevel) {
		this.suitableMemberLevel = suitableMemberLevel;
	}

	/**
	 * @param obtainPlatform the obtainPlatform to set
	 */
	public void setObtainPlatform(Byte obtainPlatform) {
		this.obtainPlatform = obtainPlatform;
	}

	/**
	 * @param distributionAmount the distributionAmount to set
	 */
	public void setDistributionAmount(Integer distributionAmount) {
		this.distributionAmount = distributionAmount;
	}

	/**
	 * @param perUsedAmount the perUsedAmount to set
	 */
	public void setPerUsedAmount(BigDecimal perUsedAmount) {
		this.perUsedAmount = perUsedAmount;
	}

	/**
	 * @param remainAmount the remainAmount to set
	 */
	public void setRemainAmount(BigDecimal remainAmount) {
		this.remainAmount = remainAmount;
	}

	/**
	 * @param transferFlag the transferFlag to set
	 */
	public void setTransferFlag(Byte transferFlag) {
		this.transferFlag = transferFlag;
	}

	/**
	 * @param transferGoods the transferGoods to set
	 */
	public void setTransferGoods(String transferGoods) {
		this.transferGoods = transferGoods;
	}

	/**
	 * @param activityFlag the activityFlag to set
	 */
	public void setActivityFlag(Byte activityFlag) {
		this.activityFlag = activityFlag;
	}

	/**
	 * @param introduction the introduction to set
	 */
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(Byte status) {
		this.status = status;
	}

	/**
	 * @param creatorUid the creatorUid to set
	 */
	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}

	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	/**
	 * @param operatorUid the operatorUid to set
	 */
	public void setOperatorUid(Long operatorUid) {
		this.operatorUid = operatorUid;
	}

	/**
	 * @param updateTime the updateTime to set
	 */
	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * @param validStartDate the validStartDate to set
	 */
	public void setValidStartDate(Timestamp validStartDate) {
		this.validStartDate = validStartDate;
	}

	/**
	 * @param expiryDate the expiryDate to set
	 */
	public void setExpiryDate(Timestamp expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * @param realExpiryDate the realExpiryDate to set
	 */
	public void setRealExpiryDate(Timestamp realExpiryDate) {
		this.realExpiryDate = realExpiryDate;
	}

	/**
	 * @param obtainDate the obtainDate to set
	 */
	public void setObtainDate(Timestamp obtainDate) {
		this.obtainDate = obtainDate;
	}

	/**
	 * @param couponStatus the couponStatus to set
	 */
	public void setCouponStatus(Byte couponStatus) {
		this.couponStatus = couponStatus;
	}

	/**
	 * @param couponNumber the couponNumber to set
	 */
	public void setCouponNumber(String couponNumber) {
		this.couponNumber = couponNumber;
	}

	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @param sourceId the sourceId to set
	 */
	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * @param sourceType the sourceType to set
	 */
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * @param ownerName the ownerName to set
	 */
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	/**
	 * @param ownerType the ownerType to set
	 */
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	/**
	 * @param buyType the buyType to set
	 */
	public void setBuyType(Byte buyType) {
		this.buyType = buyType;
	}

	/**
	 * @param validDateJson the validDateJson to set
	 */
	public void setValidDateJson(String validDateJson) {
		this.validDateJson = validDateJson;
	}

	/**
	 * @param goodsCouponRelationList the goodsCouponRelationList to set
	 */
	public void setGoodsCouponRelationList(List<AppGoodsTypeRelationsResponse> goodsCouponRelationList) {
		this.goodsCouponRelationList = goodsCouponRelationList;
	}

	/**
	 * @param goodsList the goodsList to set
	 */
	public void setGoodsList(List<AppGoodsResponse> goodsList) {
		this.goodsList = goodsList;
	}
}
