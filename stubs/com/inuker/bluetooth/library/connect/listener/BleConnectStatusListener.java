package com.inuker.bluetooth.library.connect.listener;

/** BluetoothKit (not served): told when a device connects or disconnects. */
public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
