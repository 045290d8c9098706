package com.taltevo.rest.promotion.coupon.enterprise;

import com.taltevo.util.StringHelper;

/**
 * Data of a enterprise admin.
 */
public class EnterpriseAdminDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
