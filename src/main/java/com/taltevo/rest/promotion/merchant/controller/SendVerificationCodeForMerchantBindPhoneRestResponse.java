/*
 * Response envelope extending RestResponseBase whose payload is a nested RestResponse, with no DTO
 * data of its own.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponse;
import com.taltevo.rest.RestResponseBase;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SendVerificationCodeForMerchantBindPhoneRestResponse extends RestResponseBase {

	public RestResponse response;
}
