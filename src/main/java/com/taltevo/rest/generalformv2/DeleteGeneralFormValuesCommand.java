/*
 * Names one form value to delete by its id. formValueId is marked NotNull, but only a bean
 * validator run enforces that, so the bare object still allows null.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class DeleteGeneralFormValuesCommand {
	@NotNull
	public Long formValueId;

	public DeleteGeneralFormValuesCommand() {
		super();
	}

	public Long getFormValueId() {
		return formValueId;
	}

	public void setFormValueId(Long formValueId) {
		this.formValueId = formValueId;
	}
	
	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}
	
}
