/*
 * Carries a list of CustomerToAllianceDTO entries together with two Long values, nextPageAnchor
 * and totalNum. Each is reachable as a public field or through a getter and setter, and all three
 * start as null.
 */
package com.taltevo.rest.customer;

import com.taltevo.util.StringHelper;

import java.util.List;

public class TransCustomerByCustomerTagResponse {

    public List<CustomerToAllianceDTO> customers;
    public Long nextPageAnchor;
    public Long totalNum;

    public List<CustomerToAllianceDTO> getCustomers() {
        return customers;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setCustomers(List<CustomerToAllianceDTO> customers) {
        this.customers = customers;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        // The JSON text comes from StringHelper, so what it includes depends on that helper.
        return StringHelper.toJsonString(this);
    }
}
