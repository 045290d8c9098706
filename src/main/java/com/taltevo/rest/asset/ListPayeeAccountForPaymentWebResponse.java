/*
 * Wraps the list of PayeeAccountAndBillGroupDTO results for the payee account request. The list is
 * null until setDtoList is called, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPayeeAccountForPaymentWebResponse {

    public List<PayeeAccountAndBillGroupDTO> dtoList;

    public List<PayeeAccountAndBillGroupDTO> getDtoList() {
        return dtoList;
    }

    public void setDtoList(List<PayeeAccountAndBillGroupDTO> dtoList) {
        this.dtoList = dtoList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
