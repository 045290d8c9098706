/*
 * Audit decision for one merchant; merchantStatus is a primitive int, so an omitted value reads 0,
 * which MerchantsStatus maps to INVALID.
 */
package com.taltevo.rest.promotion.merchant;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UpdateMerchantStatusByAuditCommand {

    //商户表id
    public Long merchantId;

    /**
     * 商户状态  eh_merchants域下的status
     * {@link com.taltevo.rest.promotion.merchant.MerchantsStatus}
     */
    public int merchantStatus;

    public String auditReason;
}
