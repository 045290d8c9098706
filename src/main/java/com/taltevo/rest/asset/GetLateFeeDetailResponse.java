/*
 * Wraps a list of LateFeeDTO entries, which is stored and returned by reference. toString goes
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetLateFeeDetailResponse {

    public List<LateFeeDTO> lateFeeList;

    public List<LateFeeDTO> getLateFeeList() {
        return lateFeeList;
    }

    public void setLateFeeList(List<LateFeeDTO> lateFeeList) {
        this.lateFeeList = lateFeeList;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
