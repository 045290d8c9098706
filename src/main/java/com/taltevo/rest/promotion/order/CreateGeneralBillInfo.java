/*
 * Declares no fields; toString renders through StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.util.StringHelper;

/**
 * Create general bill info.
 */
public class CreateGeneralBillInfo {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
