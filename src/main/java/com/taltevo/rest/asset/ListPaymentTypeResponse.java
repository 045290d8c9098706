/*
 * Returns payment types as a list of Integer codes. The class gives the codes no meaning, and the
 * list stays null until setPaymentTypeCodeList is called.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPaymentTypeResponse {
    public List<Integer> paymentTypeCodeList;

    public List<Integer> getPaymentTypeCodeList() {
        return paymentTypeCodeList;
    }

    public void setPaymentTypeCodeList(List<Integer> paymentTypeCodeList) {
        this.paymentTypeCodeList = paymentTypeCodeList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
