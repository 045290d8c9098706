/*
 * Holds the action names and extra keys as shared strings, and builds one filter that matches all
 * nine actions, so a single receiver registered with it gets every event. The four extra keys are
 * plain strings not tied to any action here; which action carries which is up to the sender.
 */
package com.taltevo.android.plugin.bt.helper;

import android.content.IntentFilter;

/**
 * The broadcasts that BleHelper sends about the adapter, the scan and each device's GATT link,
 * and the extras they carry.
 */
public class BleConstants {

    public static final String ACTION_NOT_SUPPORTED = "com.taltevo.android.plugin.bt.not_supported";
    public static final String ACTION_NO_BT_ADAPTER = "com.taltevo.android.plugin.bt.no_bt_adapter";
    public static final String ACTION_DEVICE_FOUND = "com.taltevo.android.plugin.bt.device_found";
    public static final String ACTION_GATT_CONNECTED = "com.taltevo.android.plugin.bt.gatt_connected";
    public static final String ACTION_GATT_DISCONNECTED = "com.taltevo.android.plugin.bt.gatt_disconnected";
    public static final String ACTION_SERVICE_DISCOVERED = "com.taltevo.android.plugin.bt.service_discovered";
    public static final String ACTION_CHARACTERISTIC_READ = "com.taltevo.android.plugin.bt.characteristic_read";
    public static final String ACTION_CHARACTERISTIC_CHANGED = "com.taltevo.android.plugin.bt.characteristic_changed";
    public static final String ACTION_CHARACTERISTIC_WRITE = "com.taltevo.android.plugin.bt.characteristic_write";

    public static final String EXTRA_DEVICE = "DEVICE";
    public static final String EXTRA_SCAN_RECORD = "SCAN_RECORD";
    public static final String EXTRA_ADDRESS = "ADDRESS";
    public static final String EXTRA_VALUE = "VALUE";

    /**
     * Returns a new filter on each call, so one caller's added actions never reach another's
     * filter. An action added to this class must also be added here, or receivers using the filter
     * will miss it.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_NOT_SUPPORTED);
        filter.addAction(ACTION_NO_BT_ADAPTER);
        filter.addAction(ACTION_DEVICE_FOUND);
        filter.addAction(ACTION_GATT_CONNECTED);
        filter.addAction(ACTION_GATT_DISCONNECTED);
        filter.addAction(ACTION_SERVICE_DISCOVERED);
        filter.addAction(ACTION_CHARACTERISTIC_READ);
        filter.addAction(ACTION_CHARACTERISTIC_CHANGED);
        filter.addAction(ACTION_CHARACTERISTIC_WRITE);
        return filter;
    }
}
