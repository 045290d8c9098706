/*
 * Holds TemplateDTO entries in a list that starts empty, not null, until setDtos replaces it.
 */
package com.taltevo.rest.yellowPage;

import java.util.ArrayList;
import java.util.List;

public class TemplateResponse {

	public List<TemplateDTO> dtos = new ArrayList<>();

	public TemplateResponse() {
	}

	public List<TemplateDTO> getDtos() {
		return dtos;
	}

	public void setDtos(List<TemplateDTO> dtos) {
		this.dtos = dtos;
	}

}
