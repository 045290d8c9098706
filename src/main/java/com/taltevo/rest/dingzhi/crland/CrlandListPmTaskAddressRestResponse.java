/*
 * Adds to RestResponseBase a response list of address nodes; each node can hold children of its
 * own type, so this list is the top level of a tree.
 */
package com.taltevo.rest.dingzhi.crland;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class CrlandListPmTaskAddressRestResponse extends RestResponseBase {

    public List<CrlandPmTaskAddressDTO> response;

    public CrlandListPmTaskAddressRestResponse() {

    }

    public List<CrlandPmTaskAddressDTO> getResponse() {
        return response;
    }

    public void setResponse(List<CrlandPmTaskAddressDTO> response) {
        this.response = response;
    }
}
