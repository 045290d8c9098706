/*
 * Response envelope with the same shape as GetPayAccountByMerchantIdRestResponse: one PayUserDTO
 * payload.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.paySDK.pojo.PayUserDTO;
import com.taltevo.rest.RestResponseBase;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetPayerInfoByMerchantIdRestResponse extends RestResponseBase {
    public PayUserDTO response;
}
