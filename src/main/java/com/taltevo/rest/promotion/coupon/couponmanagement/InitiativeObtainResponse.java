/*
 * RestResponse subclass returning two CouponDTO lists, one named for obtained coupons and one for
 * unavailable ones.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import com.taltevo.rest.RestResponse;
import com.taltevo.rest.promotion.coupon.couponoriented.CouponDTO;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class InitiativeObtainResponse extends RestResponse {

    public List<CouponDTO> obtainsList;

    public List<CouponDTO> unavailableList;


}
