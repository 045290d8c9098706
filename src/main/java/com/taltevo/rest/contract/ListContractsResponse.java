/*
 * Wraps a list of ContractDTO records; the getter returns the stored reference, so changes made
 * through it show in this response.
 */
package com.taltevo.rest.contract;

import java.util.List;

/**
 * Result of the list contracts request.
 */
public class ListContractsResponse {
    private List<ContractDTO> contracts;

    public List<ContractDTO> getContracts() {
        return contracts;
    }

    public void setContracts(List<ContractDTO> contracts) {
        this.contracts = contracts;
    }
}
