/*
 * Wraps a list of GetAreaAndAddressByContractDTO entries as the REST reply payload; the setter
 * stores the given list and the getter returns it.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetAreaAndAddressByContractRestResponse extends RestResponseBase {
    private List<GetAreaAndAddressByContractDTO> response;

    public List<GetAreaAndAddressByContractDTO> getResponse() {
        return response;
    }

    public void setResponse(List<GetAreaAndAddressByContractDTO> response) {
        this.response = response;
    }
}
