/*
 * Response envelope extending RestResponseBase whose payload is a MerchantDTO returned after an
 * audit status update.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.MerchantDTO;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UpdateMerchantStatusByAuditRestResponse extends RestResponseBase {
	public MerchantDTO response;
}
