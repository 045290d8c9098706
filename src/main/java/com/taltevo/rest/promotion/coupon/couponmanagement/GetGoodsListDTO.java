/*
 * Mutable goods record with a service type code and name, five tag key/name pairs, goods tag and
 * name, and a namespace id.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

import com.taltevo.util.StringHelper;
import lombok.Getter;
import lombok.Setter;

@Getter@Setter
public class GetGoodsListDTO {
    public Byte serviceType;
    public String serviceTypeName;
    public String tag1Key;
    public String tag1Name;
    public String tag2Key;
    public String tag2Name;
    public String tag3Key;
    public String tag3Name;
    public String tag4Key;
    public String tag4Name;
    public String tag5Key;
    public String tag5Name;
    public String goodsTag;
    public String goodsName;
    public Integer namespaceId;


    /**
     * Delegates to StringHelper.toJsonString, so logging shows the field values instead of
     * Object's class-and-hash form.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
