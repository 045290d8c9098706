/*
 * Serializable carrier for three URL strings, named for coupon format, point format and point
 * logs; they are stored and returned unchanged, with no parsing or validation.
 */
package com.taltevo.rest.promotion.member.memberorganization;

import java.io.Serializable;

public class GetModuleConnectionDTO implements Serializable {
    /**
     * Fixed version id; changing it breaks deserialization of instances serialized under the old
     * value.
     */
    public static final long serialVersionUID = -6261648685042327475L;
    public String couponFormatUrl;
    public String pointFormatUrl;
    public String pointLogsUrl;

    public String getCouponFormatUrl() {
        return couponFormatUrl;
    }

    public String getPointFormatUrl() {
        return pointFormatUrl;
    }

    public String getPointLogsUrl() {
        return pointLogsUrl;
    }

    public void setCouponFormatUrl(String couponFormatUrl) {
        this.couponFormatUrl = couponFormatUrl;
    }

    public void setPointFormatUrl(String pointFormatUrl) {
        this.pointFormatUrl = pointFormatUrl;
    }

    public void setPointLogsUrl(String pointLogsUrl) {
        this.pointLogsUrl = pointLogsUrl;
    }
}
