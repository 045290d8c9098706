package com.taltevo.rest.parking.clearance;

/**
 * Constants of the vehicle clearance module.
 */
public interface ParkingClearanceConst {
    /**
     * Interface fields are implicitly public, static and final.
     */
    long MODULE_ID = 20900L;
}
