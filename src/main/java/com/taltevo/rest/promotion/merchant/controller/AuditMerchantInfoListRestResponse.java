/*
 * Response envelope extending RestResponseBase whose payload is a list of MerchantAuditInfoDTO
 * entries for merchant audits.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.MerchantAuditInfoDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class AuditMerchantInfoListRestResponse extends RestResponseBase {
	public List<MerchantAuditInfoDTO> response;
}
