/*
 * REST response whose payload is a list of GeneralFormFilterUserMappingDTO, added to what
 * RestResponseBase carries; the setter keeps the given list reference.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetGeneralFormFilterUserMappingRestResponse extends RestResponseBase {

	public List<GeneralFormFilterUserMappingDTO> response;

	public List<GeneralFormFilterUserMappingDTO> getResponse() {
		return response;
	}

	public void setResponse(List<GeneralFormFilterUserMappingDTO> response) {
		this.response = response;
	}
}
