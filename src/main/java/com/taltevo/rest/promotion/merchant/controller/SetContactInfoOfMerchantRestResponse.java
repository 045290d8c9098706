/*
 * Response envelope extending RestResponseBase whose payload is a nested RestResponse, like the
 * bind-phone response.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponse;
import com.taltevo.rest.RestResponseBase;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SetContactInfoOfMerchantRestResponse extends RestResponseBase {
    public RestResponse response;
}
