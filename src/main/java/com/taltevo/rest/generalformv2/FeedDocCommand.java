/*
 * Pairs one GeneralFormValueDTO, marked NotNull, with a businessData map from string keys to
 * arbitrary values.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.Map;

import javax.validation.constraints.NotNull;

public class FeedDocCommand {

	@NotNull
	public GeneralFormValueDTO value;
	
	//业务参数（主要用于小区管家部分的业务）
	public Map<String, Object> businessData;
	
	
	public FeedDocCommand() {
	
	}


	public Map<String, Object> getBusinessData() {
		return businessData;
	}


	public GeneralFormValueDTO getValue() {
		return value;
	}


	/**
	 * Stores the caller's map itself, so entries added later through that map are visible here.
	 * Here businessData is a Map rather than the string used by the other commands.
	 */
	public void setBusinessData(Map<String, Object> businessData) {
		this.businessData = businessData;
	}


	public void setValue(GeneralFormValueDTO value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
