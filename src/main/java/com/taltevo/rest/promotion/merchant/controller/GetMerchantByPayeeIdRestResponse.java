/*
 * Response envelope extending RestResponseBase with one MerchantDTO payload; its shape matches
 * RegistMerchantRestResponse and GetPlatformMerchantRestResponse.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.MerchantDTO;
import lombok.Getter;
import lombok.Setter;

/***
 *<ul>
 * 根据收款方id获取商户的响应实体类
 *</ul>
 */
@Getter
@Setter
public class GetMerchantByPayeeIdRestResponse extends RestResponseBase {
    public MerchantDTO response;
}
