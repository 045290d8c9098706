/*
 * Response envelope extending RestResponseBase whose payload is a single PayUserDTO from the pay
 * SDK.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.paySDK.pojo.PayUserDTO;
import com.taltevo.rest.RestResponseBase;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetPayAccountByMerchantIdRestResponse extends RestResponseBase {
    public PayUserDTO response;
}
