/*
 * Response envelope extending RestResponseBase whose payload is the MerchantDTO for a
 * registration.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.MerchantDTO;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RegistMerchantRestResponse extends RestResponseBase {
    public MerchantDTO response;
}
