/*
 * Batches CustomerAccountDTO entries for creating or updating bank accounts. The list may be null
 * or empty, and toString passes it through StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateOrUpdateBankAccountCommand {
    public List<CustomerAccountDTO> accountDTOList;

    public List<CustomerAccountDTO> getAccountDTOList() {
        return accountDTOList;
    }

    public void setAccountDTOList(List<CustomerAccountDTO> accountDTOList) {
        this.accountDTOList = accountDTOList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
