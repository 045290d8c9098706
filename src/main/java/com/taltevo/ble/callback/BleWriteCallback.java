package com.taltevo.ble.callback;

import com.taltevo.ble.exception.BleException;

/**
 * Told of each piece of a write as the device takes it (current of total), or of the failure. The
 * type is the caller's tag of what is being written.
 */
public abstract class BleWriteCallback {
    /**
     * BleManager never reads this; it is kept for the caller.
     */
    private int type;

    public BleWriteCallback setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    /**
     * current counts from 1; total is the number of pieces.
     */
    public void onWriteSuccess(int current, int total, byte[] justWrite) {
    }

    public void onWriteFailure(BleException exception) {
    }
}
