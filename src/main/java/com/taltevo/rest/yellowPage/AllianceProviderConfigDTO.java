/*
 * Carries one provider configuration entry: a config id, the category it applies to, that
 * category's name, and a Byte useFlag. All four are nullable boxed values.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class AllianceProviderConfigDTO {
	public Long configId;
	public Long categoryId;
	public String categoryName;
	public Byte useFlag;

	public AllianceProviderConfigDTO(){}

	public Long getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public Long getConfigId() {
		return configId;
	}

	public Byte getUseFlag() {
		return useFlag;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setConfigId(Long configId) {
		this.configId = configId;
	}

	public void setUseFlag(Byte useFlag) {
		this.useFlag = useFlag;
	}

	/**
	 * Printing or logging this object shows what StringHelper.toJsonString returns for it, not
	 * Java's default class-name-and-hash text.
	 */
	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}
}
