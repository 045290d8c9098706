/*
 * Mutable command holding a namespace id plus one tag key and name.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import lombok.Getter;
import lombok.Setter;

@Getter@Setter
public class GetGoodsCategoriesCommand {
    public Integer namespaceId;
    public String tag1Key;
    public String tag1Name;
}
