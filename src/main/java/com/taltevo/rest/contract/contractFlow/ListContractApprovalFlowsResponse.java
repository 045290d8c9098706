/*
 * Wraps a list of contract approval flow DTOs for a response, with a getter, a setter and a
 * JSON-style toString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListContractApprovalFlowsResponse {
	
	@ItemType(ContractApprovalFlowDTO.class)
	public List<ContractApprovalFlowDTO> contractApprovalFlows;
	
	public List<ContractApprovalFlowDTO> getContractApprovalFlows() {
		return contractApprovalFlows;
	}

	public void setContractApprovalFlows(List<ContractApprovalFlowDTO> contractApprovalFlows) {
		this.contractApprovalFlows = contractApprovalFlows;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
