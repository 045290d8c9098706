/*
 * Wraps a GeneralFormValueDTO result in the RestResponseBase envelope; setResponse keeps the given
 * object by reference.
 */
package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;

public class PostRequisitionValuesRestResponse extends RestResponseBase {
	
	public GeneralFormValueDTO response;

	public GeneralFormValueDTO getResponse() {
		return response;
	}

	public void setResponse(GeneralFormValueDTO response) {
		this.response = response;
	}
	

}
