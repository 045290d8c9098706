/*
 * Response wrapper that adds a single ContractDetailDTO payload to RestResponseBase; callers may
 * use the public field or the accessor pair interchangeably.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractDetailDTO;

public class UpdateContractRestResponse extends RestResponseBase {
    
    /**
     * Null until a caller sets it.
     */
    public ContractDetailDTO response;

    public UpdateContractRestResponse() {
    }

    public ContractDetailDTO getResponse() {
        return response;
    }

    public void setResponse(ContractDetailDTO response) {
        this.response = response;
    }
}
