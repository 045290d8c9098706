/*
 * Request body for sending a verification code to a merchant's withdrawal phone; merchantId,
 * withdrawPhone and verificationCodeType are @NotNull, while contactPhone is optional.
 */
package com.taltevo.rest.promotion.merchant;

import lombok.Getter;
import lombok.Setter;

import javax.validation.constraints.NotNull;

@Getter
@Setter
public class SendVerificationCodeForMerchantBindPhoneCommand {

    //商户id
    @NotNull
    public Long merchantId;

    /**
     * 提现手机号 (必需的)
     */
    @NotNull
    public String withdrawPhone;

    /**
     * 发送验证码类型
     */
    @NotNull
    public Integer verificationCodeType;

    //联系人手机号
    public String contactPhone;
}
