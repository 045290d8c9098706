/*
 * Holds the parameters for a booking that is paid with points from a pool: amount, namespace,
 * organization, pool and an SMS verification code. Every field carries @NotNull, so a validator
 * rejects a command with any field missing. @Min(0) rejects a negative amount but allows zero.
 */
package com.taltevo.rest.promotion.point.pointpool;

import java.math.BigDecimal;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * @Description 预约扣积分参数
 */
public class PurchasePointByBookingCommand {
    //支付金额
    @Min(0)
    @NotNull
    public BigDecimal amount;

    //空间id
    @NotNull
    public Integer namespaceId;

    //机构id
    @NotNull
    public Long organizationId;

    //积分池id
    @NotNull
    public Long poolId;

    //短信验证码
    @NotNull
    public String verificationCode;

    public BigDecimal getAmount() {
        return amount;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPoolId() {
        return poolId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * The setter does no checking of its own. The constraints apply only when a Bean Validation
     * validator runs, so a value such as -1 set here stays until validation.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPoolId(Long poolId) {
        this.poolId = poolId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
