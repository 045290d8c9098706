/*
 * Serializable pair of a coupon's id and name, used as the element type of the selectable-coupon
 * list response. The fixed serialVersionUID keeps serialized forms compatible while it stays
 * unchanged.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import java.io.Serializable;

public class CouponDTO implements Serializable {
	public static final long serialVersionUID = 9003277720681195200L;

	public Long id;
    public String couponName;

    public String getCouponName() {
        return couponName;
    }

    public Long getId() {
        return id;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
