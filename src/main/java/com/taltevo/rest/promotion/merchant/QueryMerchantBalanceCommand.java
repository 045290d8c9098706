/*
 * Request body naming the merchant whose balance is queried; merchantId must be non-null.
 */
package com.taltevo.rest.promotion.merchant;

import lombok.Getter;
import lombok.Setter;

import javax.validation.constraints.NotNull;

@Getter
@Setter
public class QueryMerchantBalanceCommand {

    @NotNull
    public Long merchantId;
}
