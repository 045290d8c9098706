/*
 * REST response whose payload is a list of GeneralFormFilterUserMappingDTO on top of
 * RestResponseBase, the same shape as GetGeneralFormFilterUserMappingRestResponse; the setter
 * keeps the given list reference.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListGeneralFormFilterUserMappingRestResponse extends RestResponseBase {

	public List<GeneralFormFilterUserMappingDTO> response;

	public List<GeneralFormFilterUserMappingDTO> getResponse() {
		return response;
	}

	public void setResponse(List<GeneralFormFilterUserMappingDTO> response) {
		this.response = response;
	}
}
