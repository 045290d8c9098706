/*
 * Names setting keys; each constant carries the string code that getCode returns.
 */
package com.taltevo.rest.energy;

public enum SettingType {
	CONSUMPTIONDAY("consumptionDay"), SHU_ZI_JI_SHU_YUAN_NETWORK_TYPE("shu_zi_ji_shu_yuan_network_type");

	public String code;

	SettingType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
