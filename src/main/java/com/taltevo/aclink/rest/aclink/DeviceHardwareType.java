/*
 * Maps each hardware kind to its lowercase string code, and fromCode turns a code back into its
 * constant.
 */
package com.taltevo.aclink.rest.aclink;

public enum DeviceHardwareType {
	
	ZUOLIN("zuolin"),
	LINGLING("lingling"),
	ZUOLIN_V3("zuolin_v3"),
	HUARUN_ANGUAN("huarun_anguan"),
	WANG_LONG("wanglong"),
	UCLBRT("uclbrt"),
	
	
	FACEPLUSPLUS("face++"),
	DINGXIN("dingxin");
	
	public String code ;
	
	private DeviceHardwareType (String code) {
		this.code = code ;
	}
	
	/**
	 * Scans values() in declaration order with a case-sensitive equals, so fromCode("face++")
	 * returns FACEPLUSPLUS, while "Zuolin" or null returns null.
	 */
	public static DeviceHardwareType fromCode(String code) {
		for (DeviceHardwareType value : values()) {
			if (value.getCode().equals(code)) {
				return value ;
			}
		}
		
		return null ;
	}

	public String getCode() {
		return code;
	}
	
	

}
