package com.taltevo.rest.paymentauths;

import com.taltevo.util.StringHelper;

/**
 * Data of a enterprise payment auths.
 */
public class EnterprisePaymentAuthsDTO {

    /**
     * toString output is whatever StringHelper.toJsonString produces, not Object's default.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
