/*
 * Holds the top-level list of address tree nodes in SpaceTrees, a payload type that fits the
 * generic Data slot of CrlandPmTaskThirdResponse; toString renders it as JSON.
 */
package com.taltevo.rest.dingzhi.crland;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CrlandPmTaskAddressThirdResponse {
    public List<CrlandPmTaskAddressDTO> SpaceTrees;

    public CrlandPmTaskAddressThirdResponse() {
    }

    public List<CrlandPmTaskAddressDTO> getSpaceTrees() {
        return SpaceTrees;
    }

    public void setSpaceTrees(List<CrlandPmTaskAddressDTO> spaceTrees) {
        this.SpaceTrees = spaceTrees;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
