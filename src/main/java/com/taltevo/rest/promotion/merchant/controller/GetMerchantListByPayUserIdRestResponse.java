/*
 * Response envelope extending RestResponseBase; the response field holds a list of
 * GetPayUserListByMerchantDTO elements, one per entry returned.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.merchant.GetPayUserListByMerchantDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class GetMerchantListByPayUserIdRestResponse extends RestResponseBase {
    public List<GetPayUserListByMerchantDTO> response;
}
