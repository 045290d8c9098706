/*
 * Extends RestResponseBase to carry an EnterpriseContractDTO, which stays null until the setter or
 * a direct write to the public field assigns it.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.EnterpriseContractDTO;

public class EnterpriseContractDetailRestResponse extends RestResponseBase{
    public EnterpriseContractDTO response;
    public EnterpriseContractDTO getResponse() {
        return response;
    }
    public void setResponse(EnterpriseContractDTO response) {
        this.response = response;
    }
}
