package com.taltevo.ble.data;

import android.bluetooth.BluetoothDevice;

/**
 * A device found by a scan: the platform's device, its signal strength and advertisement, and
 * what the door-access code reads out of that advertisement (new format, version).
 */
public class BleDevice {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private String name;
    private boolean isNew;
    private String version;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    public String getName() {
        if (name == null && device != null) {
            try {
                return device.getName();
            } catch (SecurityException e) {
                return null;
            }
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
