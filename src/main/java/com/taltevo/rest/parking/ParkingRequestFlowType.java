package com.taltevo.rest.parking;

/**
 * Parking request flow type.
 */
public enum ParkingRequestFlowType {
    INTELLIGENT(0),
    FORBIDDEN(1),
    QUEQUE(2),
    SEMI_AUTOMATIC(3);

    private Integer code;

    ParkingRequestFlowType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    public static ParkingRequestFlowType fromCode(Integer code) {
        for (ParkingRequestFlowType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
