/*
 * Response envelope for binding a merchant's contact phone; its payload is a nested RestResponse.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponse;
import com.taltevo.rest.RestResponseBase;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BindContactPhoneOfMerchantRestResponse extends RestResponseBase {
    public RestResponse response;
}
