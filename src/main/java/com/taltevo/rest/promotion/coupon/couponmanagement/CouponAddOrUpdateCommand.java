package com.taltevo.rest.promotion.coupon.couponmanagement;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Create-or-update request for a coupon definition. id is presumably null on create, but this
 * class does not enforce that.
 */
public class CouponAddOrUpdateCommand implements Serializable {

	private static final long serialVersionUID = 7120808558490711392L;
	
	/** id **/
	private Long id;
	
	/** 域空间id**/
	private Integer namespaceId;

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
	private Integer consumptionAmount;

	/** 消费门槛 **/
	private BigDecimal consumptionLimit;

	/** 有效期类型 1-自定义有效期 2-有效期天数 **/
	private Byte validDateType;

	/** 可适用会员等级 **/
	private Byte suitableMemberLevel;

	/** 优惠券卡券可领取数量 **/
	private Integer distributionAmount;

	/** 是否有活动 1-有 2-没有 **/
	private Byte activityFlag;
	
	/** 是否可转增 0-否 1-是 **/
	private Byte transferFlag;

	/** 转赠商品 **/
	private String transferGoods;

	/** 优惠券说明 **/
	private String introduction;
	
	/** 卡券有效期 **/
	private String validDateJson;
	
	/** 商品卡券关联 **/
	@ItemType(GoodsTypeRelations.class)
	private List<GoodsTypeRelations> goodsTypeRelationsList;

	/** 状态 0-无效 1-有效 **/
	private Byte status;

	/** 创建人id **/
	private Long creatorUid;

	/** 创建时间 **/
	private Long createTime;

	/** 最后操作人id **/
	private Long operatorUid;

	/** 最后更新时间 **/
	private Long updateTime;
	
	/** 有效期开始时间 **/
	private Long validStartDate;

	/** 过期时间 **/
	private Long expiryDate;
	
	/** 优惠券状态 1-申请中 2-有效 3-失效 4-待发放5-发放成功 **/
	private Byte couponStatus;


	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @return the namespaceId
	 */
	public Integer getNamespaceId() {
		return namespaceId;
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
	public Integer getConsumptionAmount() {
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
	 * @return the suitableMemberLevel
	 */
	public Byte getSuitableMemberLevel() {
		return suitableMemberLevel;
	}

	/**
	 * @return the distributionAmount
	 */
	public Integer getDistributionAmount() {
		return distributionAmount;
	}

	/**
	 * @return the activityFlag
	 */
	public Byte getActivityFlag() {
		return activityFlag;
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
	 * @return the introduction
	 */
	public String getIntroduction() {
		return introduction;
	}

	/**
	 * @return the validDateJson
	 */
	public String getValidDateJson() {
		return validDateJson;
	}

	/**
	 * @return the goodsTypeRelationsList
	 */
	public List<GoodsTypeRelations> getGoodsTypeRelationsList() {
		return goodsTypeRelationsList;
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
	public Long getCreateTime() {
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
	public Long getUpdateTime() {
		return updateTime;
	}

	/**
	 * @return the validStartDate
	 */
	public Long getValidStartDate() {
		return validStartDate;
	}

	/**
	 * @return the expiryDate
	 */
	public Long getExpiryDate() {
		return expiryDate;
	}

	/**
	 * @return the couponStatus
	 */
	public Byte getCouponStatus() {
		return couponStatus;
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
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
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
	public void setConsumptionAmount(Integer consumptionAmount) {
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
	 * @param suitableMemberLevel the suitableMemberLevel to set
	 */
	public void setSuitableMemberLevel(Byte suitableMemberLevel) {
		this.suitableMemberLevel = suitableMemberLevel;
	}

	/**
	 * @param distributionAmount the distributionAmount to set
	 */
	public void setDistributionAmount(Integer distributionAmount) {
		this.distributionAmount = distributionAmount;
	}

	/**
	 * @param activityFlag the activityFlag to set
	 */
	public void setActivityFlag(Byte activityFlag) {
		this.activityFlag = activityFlag;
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
	 * @param introduction the introduction to set
	 */
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	/**
	 * @param validDateJson the validDateJson to set
	 */
	public void setValidDateJson(String validDateJson) {
		this.validDateJson = validDateJson;
	}

	/**
	 * @param goodsTypeRelationsList the goodsTypeRelationsList to set
	 */
	public void setGoodsTypeRelationsList(List<GoodsTypeRelations> goodsTypeRelationsList) {
		this.goodsTypeRelationsList = goodsTypeRelationsList;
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
	public void setCreateTime(Long createTime) {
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
	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * @param validStartDate the validStartDate to set
	 */
	public void setValidStartDate(Long validStartDate) {
		this.validStartDate = validStartDate;
	}

	/**
	 * @param expiryDate the expiryDate to set
	 */
	public void setExpiryDate(Long expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * @param couponStatus the couponStatus to set
	 */
	public void setCouponStatus(Byte couponStatus) {
		this.couponStatus = couponStatus;
	}

	/**
	 * @return the merchantId
	 */
	public Long getMerchantId() {
		return merchantId;
	}

	/**
	 * @param merchantId the merchantId to set
	 */
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	/** 商家id **/
	private Long merchantId;
	

}
