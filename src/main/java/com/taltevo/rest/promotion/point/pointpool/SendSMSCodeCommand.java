/*
 * Requests an SMS verification code for a point pool within a namespace, and both fields are
 * @NotNull. The purchase commands in this package each carry a verificationCode field for such a
 * code.
 */
package com.taltevo.rest.promotion.point.pointpool;

import javax.validation.constraints.NotNull;

/**
 * @Description 发送短信验证码
 */
public class SendSMSCodeCommand {
    //空间id
    @NotNull
    public Integer namespaceId;

    //积分池id
    @NotNull
    public Long poolId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPoolId() {
        return poolId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPoolId(Long poolId) {
        this.poolId = poolId;
    }
}
