package com.taltevo.android.plugin.bt.common;

import android.bluetooth.BluetoothGattService;

import java.util.UUID;

/**
 * A GATT service that a connected BLE device offers, as the bt plugin hands it to its callers.
 */
public class BleGattService {

    private final BluetoothGattService mService;

    public BleGattService(BluetoothGattService service) {
        mService = service;
    }

    /**
     * The wrapped service must not be null; the constructor does not check it.
     */
    public UUID getUuid() {
        return mService.getUuid();
    }
}
