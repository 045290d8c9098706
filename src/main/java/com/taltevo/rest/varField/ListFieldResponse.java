/*
 * Carries a list of field DTOs together with a byte flag, exposed both as public fields and
 * through plain accessors.
 */
package com.taltevo.rest.varField;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFieldResponse {
	public List<FieldDTO> dtos;
	public Byte defaultFlag;
	
	public ListFieldResponse(List<FieldDTO> dtos, Byte defaultFlag) {
		this.dtos = dtos;
		this.defaultFlag = defaultFlag;
	}

	public Byte getDefaultFlag() {
		return defaultFlag;
	}

	public List<FieldDTO> getDtos() {
		return dtos;
	}

	public void setDefaultFlag(Byte defaultFlag) {
		this.defaultFlag = defaultFlag;
	}

	public void setDtos(List<FieldDTO> dtos) {
		this.dtos = dtos;
	}
	@Override
    public String toString() {
        // Renders the whole object, list included, as JSON through StringHelper.
        return StringHelper.toJsonString(this);
    }
}
