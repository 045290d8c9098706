package com.taltevo.ble.callback;

import android.bluetooth.BluetoothGatt;

import com.taltevo.ble.data.BleDevice;
import com.taltevo.ble.exception.BleException;

/**
 * Told how a connection goes: started, failed, connected (services discovered), lost or closed
 * (isActiveDisConnected when disconnect was asked for).
 */
public abstract class BleGattCallback {
    /**
     * Called first on every connect, even one that fails at once.
     */
    public void onStartConnect() {
    }

    public void onConnectFail(BleException exception) {
    }

    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
    }

    /**
     * Comes only after onConnectSuccess. isActiveDisConnected is true when disconnect was called.
     * status is the GATT status.
     */
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
    }
}
