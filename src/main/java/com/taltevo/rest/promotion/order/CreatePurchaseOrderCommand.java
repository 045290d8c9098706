/*
 * Request payload for creating a purchase order. A business caller fills the public fields either
 * directly or through the matching getters and setters. Every accessor reads or writes its field
 * with no validation, conversion or defaults. Amounts are held as Long values, and the order total
 * is in fen. Payer and payee each come as a separate id and type field. Free-form extras go in
 * orderRemark plus fifteen numbered remark strings, a string-to-string payment parameter map and
 * an organization id list. toString hands the whole object to StringHelper.toJsonString for its
 * text form.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

import java.util.List;
import java.util.Map;

/**
 * Every field is a reference type (wrapper, String, Map or List), so any value the caller does not
 * supply stays null rather than zero.
 */
public class CreatePurchaseOrderCommand {
    // 业务系统ID（用于商家/业务方区分）
    public Long businessSystemId;

    // 业务方订单单号
    public String businessOrderNumber;

    // 业务方订单类型
    public String businessOrderType;

    // 业务方订单状态
    public Integer businessStatus;

    // 扩展信息
    public String extendInfo;

    // 支付用户Id
    public String businessPayerId;

    // 支付用户参数
    public String businessPayerParams;

    // 支付用户类型
    public String businessPayerType;

    // 调用方账户系统ID
    public String accountCode;

    // 付款方的用户ID
    public Long paymentPayerId;

    /**
     * Kind of payer, paired with paymentPayerId. The two are separate fields, so setting the id
     * neither fills nor checks this type.
     */
    public String paymentPayerType;

    // 收款方的用户ID
    public Long paymentPayeeId;

    /**
     * Kind of payee, paired with paymentPayeeId and held apart from it in the same way as the
     * payer type.
     */
    public String paymentPayeeType;

    // 订单过期时间
    public Long expirationMillis;

    // 订单总价(分为单位)
    public Long amount;

    // 订单总价-活动
    public Long activityAmount;

    // 订单总价-积分
    public Long integralAmount;

    // 订单总价-优惠券
    public Long couponAmount;

    // 订单总价-商超卡
    public Long shoppingCardAmount;

    // 支付方式
    public Integer paymentType;

    // 订单订货描述
    public String goodsDescription;

    // 物品名称
    public String goodsName;

    /**
     * Separate from goodsName above. Each has its own getter and setter and neither copies into
     * the other, so getGoodName() returns null when only goodsName was set.
     */
    public String goodName;

    // 物品备注
    public String summary;

    // 优惠金额
    public Long disccountAmount;

    // 业务系统回调URL(用于通知业务方)
    public String callbackUrl;

    // 支付系统前台回调页面URL
    public String frontUrl;

    // 拆分规则
    public Long splitRuleId;

    // 订单类型
    public Integer sourceType;


    // 下单使用的客户端
    public String clientAppName;

    // 订单备注
    public String orderRemark;
    /**
     * orderRemark1 through orderRemark15 are independent optional strings alongside orderRemark.
     * There is no indexed accessor, so each slot is reached through its own named field or getter
     * and setter, and adding a slot means a new field plus both accessors.
     */
    public String orderRemark1;
    public String orderRemark2;
    public String orderRemark3;
    public String orderRemark4;
    public String orderRemark5;
    public String orderRemark6;
    public String orderRemark7;
    public String orderRemark8;
    public String orderRemark9;
    public String orderRemark10;
    public String orderRemark11;
    public String orderRemark12;
    public String orderRemark13;
    public String orderRemark14;
    public String orderRemark15;

    // 行业编码
    public String industryCode;

    // 行业名称
    public String industryName;

    // 支付方式使用的参数
    public Map<String, String> paymentParams;

    // 是否预提交单子
    public Integer commitFlag;

    // 结算类型
    public Integer settlementType;

    // 秒杀金额
    public Long seckillAmount;

    // 找零金额
    public Long changeAmount;

    /**
     * Returns the stored list reference itself, so changes made to the returned list are seen by
     * this command.
     */
    public List<String> getOrganizationIds() {
        return organizationIds;
    }

    /**
     * Stores the caller's list by reference without copying, so later changes the caller makes to
     * that list change what this command holds. A null argument is accepted as is.
     */
    public void setOrganizationIds(List<String> organizationIds) {
        this.organizationIds = organizationIds;
    }

    /**
     * Declared after its accessors but, like every other field here, public and null until set.
     * The element strings are passed through untouched.
     */
    public List<String> organizationIds;

    /**
     * Leaves every field null. No constructor takes values, so an instance is built by assigning
     * fields or calling setters one at a time after construction.
     */
    public CreatePurchaseOrderCommand() {
    }

    public String getAccountCode() {
        return accountCode;
    }

    public Long getActivityAmount() {
        return activityAmount;
    }

    /**
     * Returns the order total in fen, so 1999 stands for 19.99. The value is boxed, so assigning
     * an unset total to a primitive long throws NullPointerException.
     */
    public Long getAmount() {
        return amount;
    }

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public String getBusinessOrderType() {
        return businessOrderType;
    }

    /**
     * This payer id is a String, while paymentPayerId is a Long. The two are separate fields and
     * neither is derived from the other.
     */
    public String getBusinessPayerId() {
        return businessPayerId;
    }

    public String getBusinessPayerParams() {
        return businessPayerParams;
    }

    public String getBusinessPayerType() {
        return businessPayerType;
    }

    public Integer getBusinessStatus() {
        return businessStatus;
    }

    public Long getBusinessSystemId() {
        return businessSystemId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public Long getChangeAmount() {
        return changeAmount;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public Integer getCommitFlag() {
        return commitFlag;
    }

    public Long getCouponAmount() {
        return couponAmount;
    }

    /**
     * Keeps the field's double-c spelling, so the bean property name derived from this getter is
     * disccountAmount, matching the public field.
     */
    public Long getDisccountAmount() {
        return disccountAmount;
    }

    public Long getExpirationMillis() {
        return expirationMillis;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getIndustryCode() {
        return industryCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public Long getIntegralAmount() {
        return integralAmount;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    /**
     * Accessors are ordered by name as text, so orderRemark10 comes before orderRemark2. Find a
     * slot by its name, not by its position.
     */
    public String getOrderRemark1() {
        return orderRemark1;
    }

    public String getOrderRemark10() {
        return orderRemark10;
    }

    public String getOrderRemark11() {
        return orderRemark11;
    }

    public String getOrderRemark12() {
        return orderRemark12;
    }

    public String getOrderRemark13() {
        return orderRemark13;
    }

    public String getOrderRemark14() {
        return orderRemark14;
    }

    public String getOrderRemark15() {
        return orderRemark15;
    }

    public String getOrderRemark2() {
        return orderRemark2;
    }

    public String getOrderRemark3() {
        return orderRemark3;
    }

    public String getOrderRemark4() {
        return orderRemark4;
    }

    public String getOrderRemark5() {
        return orderRemark5;
    }

    public String getOrderRemark6() {
        return orderRemark6;
    }

    public String getOrderRemark7() {
        return orderRemark7;
    }

    public String getOrderRemark8() {
        return orderRemark8;
    }

    public String getOrderRemark9() {
        return orderRemark9;
    }

    /**
     * Returns the payment parameter map by reference. Entries added through it land in this
     * command's map, and the result is null until a map is set.
     */
    public Map<String, String> getPaymentParams() {
        return paymentParams;
    }

    public Long getPaymentPayeeId() {
        return paymentPayeeId;
    }

    public String getPaymentPayeeType() {
        return paymentPayeeType;
    }

    public Long getPaymentPayerId() {
        return paymentPayerId;
    }

    public String getPaymentPayerType() {
        return paymentPayerType;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public Long getSeckillAmount() {
        return seckillAmount;
    }

    public Integer getSettlementType() {
        return settlementType;
    }

    public Long getShoppingCardAmount() {
        return shoppingCardAmount;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public Long getSplitRuleId() {
        return splitRuleId;
    }

    public String getSummary() {
        return summary;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setActivityAmount(Long activityAmount) {
        this.activityAmount = activityAmount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public void setBusinessOrderType(String businessOrderType) {
        this.businessOrderType = businessOrderType;
    }

    public void setBusinessPayerId(String businessPayerId) {
        this.businessPayerId = businessPayerId;
    }

    public void setBusinessPayerParams(String businessPayerParams) {
        this.businessPayerParams = businessPayerParams;
    }

    public void setBusinessPayerType(String businessPayerType) {
        this.businessPayerType = businessPayerType;
    }

    public void setBusinessStatus(Integer businessStatus) {
        this.businessStatus = businessStatus;
    }

    public void setBusinessSystemId(Long businessSystemId) {
        this.businessSystemId = businessSystemId;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setChangeAmount(Long changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    public void setCommitFlag(Integer commitFlag) {
        this.commitFlag = commitFlag;
    }

    public void setCouponAmount(Long couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDisccountAmount(Long disccountAmount) {
        this.disccountAmount = disccountAmount;
    }

    public void setExpirationMillis(Long expirationMillis) {
        this.expirationMillis = expirationMillis;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public void setFrontUrl(String frontUrl) {
        this.frontUrl = frontUrl;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setIntegralAmount(Long integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setOrderRemark1(String orderRemark1) {
        this.orderRemark1 = orderRemark1;
    }

    public void setOrderRemark10(String orderRemark10) {
        this.orderRemark10 = orderRemark10;
    }

    public void setOrderRemark11(String orderRemark11) {
        this.orderRemark11 = orderRemark11;
    }

    public void setOrderRemark12(String orderRemark12) {
        this.orderRemark12 = orderRemark12;
    }

    public void setOrderRemark13(String orderRemark13) {
        this.orderRemark13 = orderRemark13;
    }

    public void setOrderRemark14(String orderRemark14) {
        this.orderRemark14 = orderRemark14;
    }

    public void setOrderRemark15(String orderRemark15) {
        this.orderRemark15 = orderRemark15;
    }

    public void setOrderRemark2(String orderRemark2) {
        this.orderRemark2 = orderRemark2;
    }

    public void setOrderRemark3(String orderRemark3) {
        this.orderRemark3 = orderRemark3;
    }

    public void setOrderRemark4(String orderRemark4) {
        this.orderRemark4 = orderRemark4;
    }

    public void setOrderRemark5(String orderRemark5) {
        this.orderRemark5 = orderRemark5;
    }

    public void setOrderRemark6(String orderRemark6) {
        this.orderRemark6 = orderRemark6;
    }

    public void setOrderRemark7(String orderRemark7) {
        this.orderRemark7 = orderRemark7;
    }

    public void setOrderRemark8(String orderRemark8) {
        this.orderRemark8 = orderRemark8;
    }

    public void setOrderRemark9(String orderRemark9) {
        this.orderRemark9 = orderRemark9;
    }

    /**
     * Keeps the given map itself rather than a copy, so later edits by the caller show through
     * here.
     */
    public void setPaymentParams(Map<String, String> paymentParams) {
        this.paymentParams = paymentParams;
    }

    public void setPaymentPayeeId(Long paymentPayeeId) {
        this.paymentPayeeId = paymentPayeeId;
    }

    public void setPaymentPayeeType(String paymentPayeeType) {
        this.paymentPayeeType = paymentPayeeType;
    }

    public void setPaymentPayerId(Long paymentPayerId) {
        this.paymentPayerId = paymentPayerId;
    }

    public void setPaymentPayerType(String paymentPayerType) {
        this.paymentPayerType = paymentPayerType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setSeckillAmount(Long seckillAmount) {
        this.seckillAmount = seckillAmount;
    }

    public void setSettlementType(Integer settlementType) {
        this.settlementType = settlementType;
    }

    public void setShoppingCardAmount(Long shoppingCardAmount) {
        this.shoppingCardAmount = shoppingCardAmount;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public void setSplitRuleId(Long splitRuleId) {
        this.splitRuleId = splitRuleId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * The string is built on each call from the object's current state, so it changes as fields
     * are set. Which fields appear is decided by StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
