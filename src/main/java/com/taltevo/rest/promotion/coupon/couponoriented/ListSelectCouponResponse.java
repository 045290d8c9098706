/*
 * Returns the coupons a caller may pick from as a list of id and name pairs; the ItemType
 * annotation records CouponDTO as the element class.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListSelectCouponResponse {

    @ItemType(CouponDTO.class)
    public List<CouponDTO> couponDTOS;

    public List<CouponDTO> getCouponDTOS() {
        return couponDTOS;
    }

    public void setCouponDTOS(List<CouponDTO> couponDTOS) {
        this.couponDTOS = couponDTOS;
    }
}
