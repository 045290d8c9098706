package com.taltevo.rest.parking;

/**
 * Flow constants of the parking module.
 */
public interface ParkingFlowConstant {
    /**
     * Boxed Long: compare with equals, since == on values outside -128 to 127 compares references.
     */
    Long PARKING_RECHARGE_MODULE = 40800L;
}
