package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormDTO;

/**
 * Puts a GeneralFormDTO result into the RestResponseBase envelope; setResponse keeps the given
 * object by reference.
 */
public class GetRunningRequisitionFormOldVersionRestResponse extends RestResponseBase {
	
	public GeneralFormDTO response;

	public GeneralFormDTO getResponse() {
		return response;
	}

	public void setResponse(GeneralFormDTO response) {
		this.response = response;
	}
	
}
