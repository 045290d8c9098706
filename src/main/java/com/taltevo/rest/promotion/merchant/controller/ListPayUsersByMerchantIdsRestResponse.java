/*
 * Response envelope extending RestResponseBase whose payload is a list of pay SDK PayUserDTO
 * records.
 */
package com.taltevo.rest.promotion.merchant.controller;

import com.taltevo.paySDK.pojo.PayUserDTO;
import com.taltevo.rest.RestResponseBase;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class ListPayUsersByMerchantIdsRestResponse extends RestResponseBase {
    public List<PayUserDTO> response;
}
