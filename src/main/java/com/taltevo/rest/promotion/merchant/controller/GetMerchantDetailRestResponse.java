/*
 * Response envelope extending RestResponseBase whose payload is a list of
 * ListMerchantsByPayUserIdDTO, the same element type ListMerchantsByPayUserIdRestResponse carries.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.ListMerchantsByPayUserIdDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class GetMerchantDetailRestResponse extends RestResponseBase {
    public List<ListMerchantsByPayUserIdDTO> response;
}
