package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.LockParkingCarCommand;

/**
 * Locks or unlocks a parked car; no response class is set.
 */
public class LockParkingCarRequest extends RestRequestBase {
    /**
     * Whether the car is locked or unlocked is decided by the command.
     */
    public LockParkingCarRequest(Context context, LockParkingCarCommand cmd) {
        super(context, cmd);
        setApi("/parking/lockParkingCar");
    }
}
