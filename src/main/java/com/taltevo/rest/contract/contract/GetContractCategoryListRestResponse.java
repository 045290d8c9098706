/*
 * Extends RestResponseBase with a list of ContractCategoryListDTO, stored by reference, so a null
 * payload and an empty list stay distinct.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ContractCategoryListDTO;

import java.util.List;

public class GetContractCategoryListRestResponse extends RestResponseBase{
    public List<ContractCategoryListDTO> response;

    public List<ContractCategoryListDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ContractCategoryListDTO> response) {
        this.response = response;
    }
}
