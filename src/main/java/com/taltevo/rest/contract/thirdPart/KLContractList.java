/*
 * Wraps a contract-list response: a count and the KLContract list, both filled through setters and
 * serialized by toString.
 */
package com.taltevo.rest.contract.thirdPart;

import com.taltevo.util.StringHelper;

import java.util.List;

public class KLContractList {

    /**
     * contact_num : 1
     * contract_list : 合同列表，见 KLContract
     */
    public Integer contact_num;
    public List<KLContract> contract_list;


    public Integer getContact_num() {
        return contact_num;
    }

    public List<KLContract> getContract_list() {
        return contract_list;
    }

    public void setContact_num(Integer contact_num) {
        this.contact_num = contact_num;
    }

    public void setContract_list(List<KLContract> contract_list) {
        this.contract_list = contract_list;
    }



    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
