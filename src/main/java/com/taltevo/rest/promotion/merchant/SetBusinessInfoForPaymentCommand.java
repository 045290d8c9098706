/*
 * Request body pairing a merchant id with the BusinessInfo to store for payment.
 */
package com.taltevo.rest.promotion.merchant;

import com.taltevo.pay.user.BusinessInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SetBusinessInfoForPaymentCommand {

    //商户详情id
    public Long merchantId;

    //企业信息
    public BusinessInfo businessInfo;
}
