/*
 * Response envelope extending RestResponseBase whose payload is one MerchantInfoDetailDTO, the
 * only response here using that type.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.MerchantInfoDetailDTO;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetMerchantInfoDetailBeforeAuditRestResponse extends RestResponseBase {
    public MerchantInfoDetailDTO response;
}
