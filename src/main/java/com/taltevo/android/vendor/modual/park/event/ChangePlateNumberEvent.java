/*
 * LockFragment posts this with the plate it just saved.
 */
package com.taltevo.android.vendor.modual.park.event;

public class ChangePlateNumberEvent {
    public String plateNumber;

    public ChangePlateNumberEvent(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
