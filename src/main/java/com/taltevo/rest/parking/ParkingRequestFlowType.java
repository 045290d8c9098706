/*
 * Assigns Integer codes 0 to 3 to the request flow modes.
 */
package com.taltevo.rest.parking;

/**
 * Parking request flow type.
 */
public enum ParkingRequestFlowType {
    FORBIDDEN(0),
    QUEQUE(1),
    SEMI_AUTOMATIC(2),
    INTELLIGENT(3);

    private Integer code;

    ParkingRequestFlowType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Lookup using Integer.equals: 0 gives FORBIDDEN, 3 gives INTELLIGENT, and any other number or
     * null gives null, which callers must handle.
     */
    public static ParkingRequestFlowType fromCode(Integer code) {
        for (ParkingRequestFlowType v : values()) {
            if (v.code.equals(code)) {
                return v;
            }
        }
        return null;
    }
}
