/*
 * Wraps a single ContractFormV2BusinessDataDTO as the business data of a price-rules form, with
 * accessors and a toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

public class PriceRulesFormContractDTO {

	public ContractFormV2BusinessDataDTO businessData;

	public ContractFormV2BusinessDataDTO getBusinessData() {
		return businessData;
	}

	public void setBusinessData(ContractFormV2BusinessDataDTO businessData) {
		this.businessData = businessData;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
