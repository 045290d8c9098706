/*
 * Has no fields; its toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.invoice.invoice;

import com.taltevo.util.StringHelper;

/**
 * Personal info.
 */
public class PersonalInfo {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
