/*
 * Response envelope extending RestResponseBase whose payload is a list of
 * ListMerchantsByPayUserIdDTO, the element type GetMerchantDetailRestResponse also uses.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.ListMerchantsByPayUserIdDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class ListMerchantsByPayUserIdRestResponse extends RestResponseBase {
	public List<ListMerchantsByPayUserIdDTO> response;
}
