/*
 * Holds the parameters for creating a payment order that buys points for a pool, together with the
 * SMS verification code the request needs. Only amount, poolId and verificationCode are
 * constrained: @NotNull rejects them when absent, and @Min(0) rejects a negative amount. Merchant,
 * namespace, payer and phone therefore pass validation even when null.
 */
package com.taltevo.rest.promotion.point.pointpool;

import java.math.BigDecimal;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * @Description 下单参数
 */
public class PurchasePointByPaymentCommand {
    //交易金额
    @Min(0)
    @NotNull
    public BigDecimal amount;

    //商户id
    public Long merchantId;

    //namespaceId
    public Integer namespaceId;

    //所属机构
    public Long payerId;

    //所属机构类型
    public String payerType;

    //手机号
    public String phone;

    //积分池id
    @NotNull
    public Long poolId;

    //验证码，获取积分池充值链接
    @NotNull
    public String verificationCode;

    public BigDecimal getAmount() {
        return amount;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    /**
     * payerId is read together with payerType, which names the kind of organization the id refers
     * to. Neither field is validated, so a missing or mismatched pair is not caught here.
     */
    public Long getPayerId() {
        return payerId;
    }

    public String getPayerType() {
        return payerType;
    }

    public String getPhone() {
        return phone;
    }

    public Long getPoolId() {
        return poolId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPayerId(Long payerId) {
        this.payerId = payerId;
    }

    public void setPayerType(String payerType) {
        this.payerType = payerType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoolId(Long poolId) {
        this.poolId = poolId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
