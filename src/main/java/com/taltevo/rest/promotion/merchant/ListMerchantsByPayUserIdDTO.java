package com.taltevo.rest.promotion.merchant;

import com.taltevo.util.StringHelper;

/**
 * Data of a list merchants by pay user id.
 */
public class ListMerchantsByPayUserIdDTO {

    /**
     * Renders through StringHelper; this class itself declares no fields to show.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
