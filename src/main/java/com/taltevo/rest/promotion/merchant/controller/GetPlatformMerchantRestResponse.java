/*
 * Response envelope extending RestResponseBase whose payload is a single MerchantDTO, like the
 * registration and real-name verification responses.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.MerchantDTO;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetPlatformMerchantRestResponse extends RestResponseBase {

    public MerchantDTO  response;
}
