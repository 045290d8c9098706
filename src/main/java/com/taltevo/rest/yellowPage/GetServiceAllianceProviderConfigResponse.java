/*
 * Groups a list of AllianceProviderConfigDTO entries, and toString defers to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GetServiceAllianceProviderConfigResponse {

	/**
	 * Unlike the template responses, this list starts null, so readers must handle a missing list
	 * as well as an empty one.
	 */
	public List<AllianceProviderConfigDTO> dtos;

	public GetServiceAllianceProviderConfigResponse(){}

	public List<AllianceProviderConfigDTO> getDtos() {
		return dtos;
	}

	public void setDtos(List<AllianceProviderConfigDTO> dtos) {
		this.dtos = dtos;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
