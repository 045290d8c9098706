/*
 * Pairs one payee account entry with a list of bill group IDs as a mutable bean. The setters store
 * the given references without copying, so a caller that later edits its list changes this
 * object's list too. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.order.ListBizPayeeAccountDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PayeeAccountAndBillGroupDTO {

    public ListBizPayeeAccountDTO payeeAccount;
    public List<Long> billGroupIdList;

    public List<Long> getBillGroupIdList() {
        return billGroupIdList;
    }

    public ListBizPayeeAccountDTO getPayeeAccount() {
        return payeeAccount;
    }

    public void setBillGroupIdList(List<Long> billGroupIdList) {
        this.billGroupIdList = billGroupIdList;
    }

    public void setPayeeAccount(ListBizPayeeAccountDTO payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
