/*
 * Holds a general form together with a Byte flag for default configuration; toString renders both
 * as JSON.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.util.StringHelper;

public class GetRunningOpportunityFormResponse {

	public GeneralFormDTO generalForm;
	/**
	 * A nullable Byte flag; this class does not constrain its values.
	 */
	public Byte defaultConfig;

	public Byte getDefaultConfig() {
		return defaultConfig;
	}

	public GeneralFormDTO getGeneralForm() {
		return generalForm;
	}

	public void setDefaultConfig(Byte defaultConfig) {
		this.defaultConfig = defaultConfig;
	}

	public void setGeneralForm(GeneralFormDTO generalForm) {
		this.generalForm = generalForm;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
