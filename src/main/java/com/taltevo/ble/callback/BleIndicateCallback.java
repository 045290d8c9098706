package com.taltevo.ble.callback;

import com.taltevo.ble.exception.BleException;

/**
 * Told whether indications of a characteristic were switched on, then each value it indicates.
 */
public abstract class BleIndicateCallback {
    public void onIndicateSuccess() {
    }

    public void onIndicateFailure(BleException exception) {
    }

    /**
     * Called on the main thread for every indicated value while the connection lasts.
     */
    public void onCharacteristicChanged(byte[] data) {
    }
}
