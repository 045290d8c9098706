/*
 * Holds TemplateModuleDTO entries. The list starts empty rather than null, though setDtos(null)
 * replaces it with null.
 */
package com.taltevo.rest.yellowPage;

import java.util.ArrayList;
import java.util.List;

public class TemplateModuleResponse {

	public List<TemplateModuleDTO> dtos = new ArrayList<>();

	public TemplateModuleResponse() {
	}

	public List<TemplateModuleDTO> getDtos() {
		return dtos;
	}

	public void setDtos(List<TemplateModuleDTO> dtos) {
		this.dtos = dtos;
	}

}
