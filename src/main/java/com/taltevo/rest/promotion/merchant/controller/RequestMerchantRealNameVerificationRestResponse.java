/*
 * Response envelope extending RestResponseBase whose payload is a single MerchantDTO, returned
 * after a real-name verification request.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.MerchantDTO;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RequestMerchantRealNameVerificationRestResponse extends RestResponseBase {
    public MerchantDTO response;
}
