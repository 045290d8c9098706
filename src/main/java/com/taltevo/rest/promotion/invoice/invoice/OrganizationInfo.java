/*
 * Declares no fields; toString hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.util.StringHelper;

/**
 * Organization info.
 */
public class OrganizationInfo {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
