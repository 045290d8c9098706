/*
 * Lists device hardware kinds, each tied to a lowercase code string, and maps a code back to its
 * constant.
 */
package com.taltevo.rest.aclink;

public enum DeviceHardwareType {
    ZUOLIN("zuolin"),
    LINGLING("lingling"),
    ZUOLIN_V3("zuolin_v3"),
    HUARUN_ANGUAN("huarun_anguan"),
    WANG_LONG("wanglong"),
    UCLBRT("uclbrt"),
    FACEPLUSPLUS("face++"),
    DINGXIN("dingxin");
    public String code;
    DeviceHardwareType(String code) {
        this.code = code;
    }
    /**
     * Scans values() in declaration order with a case-sensitive equals. For example,
     * fromCode("zuolin_v3") returns ZUOLIN_V3, while "ZUOLIN", null or an unknown code returns
     * null.
     */
    public static DeviceHardwareType fromCode(String code) {
        DeviceHardwareType[] types = DeviceHardwareType.values();
        for(DeviceHardwareType type : types) {
            if(type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }
    public String getCode() {
        return this.code;
    }
}
