/*
 * Wraps a ServiceTypesDTO list without extending RestResponse.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Setter@Getter
public class ListServiceTypesResponse {

    public List<ServiceTypesDTO> serviceTypesDTOS;
}
