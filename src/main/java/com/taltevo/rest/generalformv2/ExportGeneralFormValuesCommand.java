/*
 * Describes an export of form values: an export type, an optional form id, and a nested
 * SearchGeneralFormValuesCommand holding the search criteria.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ExportGeneralFormValuesCommand {
	/**
	 * Only exportType is NotNull, so formId and searchValues may be null. The nested command is
	 * stored by reference, not copied.
	 */
	@NotNull
	public String exportType;
	public Long formId;
	public SearchGeneralFormValuesCommand searchValues;
	
	public ExportGeneralFormValuesCommand() {
		
	}

	public String getExportType() {
		return exportType;
	}

	public Long getFormId() {
		return formId;
	}

	public SearchGeneralFormValuesCommand getSearchValues() {
		return searchValues;
	}

	public void setExportType(String exportType) {
		this.exportType = exportType;
	}

	public void setFormId(Long formId) {
		this.formId = formId;
	}

	public void setSearchValues(SearchGeneralFormValuesCommand searchValues) {
		this.searchValues = searchValues;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
