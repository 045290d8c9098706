package com.taltevo.aclink.rest.aclink;

/**
 * Driver of a door, as the driver or qrDriver code of a key; codes are compared as given.
 */
public enum DoorAccessDriverType {

    ZUOLIN("zuolin"),
    ZUOLIN_V2("zuolin_v2"),
    LINGLING("lingling"),
    HUARUN_ANGUAN("huarun_anguan"),
    UCLBRT("uclbrt"),
    WEIGEN("weigen"),
    VANZHIHUI("vanzhihui"),
    DAOER("daoer"),
    DASHI("dashi"),
    DINGXIN("dingxin"),
    HAIKANGWEISHI("haikangweishi"),
    HUAKE("huake");

    public String code;

    private DoorAccessDriverType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * This is a linear scan over values(). A null or unlisted code returns null instead of
     * throwing, so callers must handle null.
     */
    public static DoorAccessDriverType fromCode(String code) {
        for (DoorAccessDriverType value : values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }
}
