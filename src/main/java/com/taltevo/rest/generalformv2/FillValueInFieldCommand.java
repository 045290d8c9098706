/*
 * Names a form, an identity and a string value to write into a field. All three are marked
 * NotNull, so a bean validator run rejects a request missing any of them, though the object itself
 * still accepts null.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class FillValueInFieldCommand {
	
	@NotNull
	public Long formId;
	
	@NotNull
	public Long identityId;
	
	@NotNull
	public String value;

	public FillValueInFieldCommand() {
		super();
	}

	public Long getFormId() {
		return formId;
	}

	public Long getIdentityId() {
		return identityId;
	}

	public String getValue() {
		return value;
	}

	public void setFormId(Long formId) {
		this.formId = formId;
	}

	public void setIdentityId(Long identityId) {
		this.identityId = identityId;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
