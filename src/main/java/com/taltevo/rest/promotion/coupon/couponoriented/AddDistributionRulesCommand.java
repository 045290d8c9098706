/*
 * Carries one request to hand a coupon to users: the merchant and coupon, the member level the
 * coupon suits, how recipients are given (a phone number, an imported file of numbers, or an
 * identity marker), a phone number, a remark, the namespace and an event platform code. The byte
 * codes are stored exactly as sent; this class does not check them against the ranges listed in
 * its own comments.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

public class AddDistributionRulesCommand {

    //商家id
    public Long merchantId;

    //优惠券id
    public Long couponId;

    //会员等级(0普通会员、1银牌、2金牌)
    public Byte suitableMemberLevel;

    //发放方式：0手机号，1手机号导入文件，2身份标识（暂只有手机号类型）
    public Byte distributionType;

    //手机号
    public String phoneNumber;

    //备注
    public String remark;



    /**
     * Integer here, while SelectCouponCommand carries namespaceId as a Long, so a value copied
     * between the two needs a conversion.
     */
    public Integer namespaceId;



    /**
     * Stored unchanged; this class neither reads nor checks it.
     */
    public Byte eventPlatform;

    public Long getCouponId() {
        return couponId;
    }

    public Byte getDistributionType() {
        return distributionType;
    }

    public Byte getEventPlatform() {
        return eventPlatform;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRemark() {
        return remark;
    }

    public Byte getSuitableMemberLevel() {
        return suitableMemberLevel;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setDistributionType(Byte distributionType) {
        this.distributionType = distributionType;
    }

    public void setEventPlatform(Byte eventPlatform) {
        this.eventPlatform = eventPlatform;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSuitableMemberLevel(Byte suitableMemberLevel) {
        this.suitableMemberLevel = suitableMemberLevel;
    }
}
