package com.taltevo.ble.callback;

import com.taltevo.ble.data.BleDevice;

import java.util.List;

/**
 * Told when a scan starts, of every advertisement (onLeScan), of each device the first time it is
 * seen (onScanning), and of all devices seen when the scan ends.
 */
public abstract class BleScanCallback {
    public void onScanStarted(boolean success) {
    }

    /**
     * Called for every advertisement, repeats included.
     */
    public void onLeScan(BleDevice bleDevice) {
    }

    public void onScanning(BleDevice bleDevice) {
    }

    /**
     * The list is in first-seen order, one entry per MAC.
     */
    public void onScanFinished(List<BleDevice> scanResultList) {
    }
}
