/*
 * Response envelope extending RestResponseBase whose payload is a nested RestResponse rather than
 * a DTO.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponse;
import com.taltevo.rest.RestResponseBase;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RequestToBindBankCardForPaymentRestResponse extends RestResponseBase {
    public RestResponse response;
}
