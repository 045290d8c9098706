/*
 * Singleton that manages the BLE links to door locks. The owner calls startBleService first; it
 * stores the application context that every broadcast needs, and until then nothing is sent and
 * connect does nothing. A GATT connection, a discovery flag and at most one waiting write are kept
 * per device address. Framework callbacks are posted to the main looper, where those maps are
 * updated and the broadcasts are sent. stopBleService ends any scan and closes every connection.
 */
package com.taltevo.android.plugin.bt.helper;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.taltevo.android.plugin.bt.common.BleGattService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The door locks' BLE link over android.bluetooth: scans for devices, keeps one GATT connection a
 * device, writes to and listens on its characteristics, and tells all of it through the broadcasts
 * of BleConstants. Writing to a device that is not connected connects it first and writes once its
 * services are discovered.
 */
public class BleHelper {

    /**
     * The standard Bluetooth Client Characteristic Configuration descriptor; writing to it
     * switches indications on at the device.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * True after startBleService found BLE support and an adapter; set back to false by
     * stopBleService.
     */
    public static boolean mIsBound;

    private static BleHelper sInstance;

    public interface StartBtServiceListener {
        void startBtServiceResult(int resultCode);
    }

    /**
     * 1 when a scan starts, 2 when it has ended.
     */
    public interface BleScanListener {
        void bleScanStateResult(int result);
    }

    /**
     * Framework BLE callbacks arrive on other threads. They are posted here so that the maps below
     * are changed, and the broadcasts sent, on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by device address. An entry lives from connectGatt until disconnectBleDevice, a
     * disconnect callback, a failed discovery or stopBleService.
     */
    private final Map<String, BluetoothGatt> mGatts = new HashMap<>();
    /**
     * True once the services at that address are discovered; writes wait until then.
     */
    private final Map<String, Boolean> mDiscovered = new HashMap<>();
    /**
     * Holds at most one waiting write per address: a second write before discovery replaces the
     * first.
     */
    private final Map<String, PendingWrite> mPendingWrites = new HashMap<>();
    private Context mContext;
    private StartBtServiceListener mStartBtServiceListener;
    private BleScanListener mBleScanListener;
    /**
     * Prevents a second scan from starting while one runs; stopScan resets it.
     */
    private boolean mScanning;

    private static class PendingWrite {
        final byte[] data;
        final String serviceUuid;
        final String characteristicUuid;

        PendingWrite(byte[] data, String serviceUuid, String characteristicUuid) {
            this.data = data;
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
        }
    }

    /**
     * Created lazily, one instance per process; synchronized so two threads cannot each build one.
     */
    public static synchronized BleHelper getInstance() {
        if (sInstance == null) {
            sInstance = new BleHelper();
        }
        return sInstance;
    }

    public void setStartBtServiceListener(StartBtServiceListener listener) {
        mStartBtServiceListener = listener;
    }

    public void setBleScanListener(BleScanListener listener) {
        mBleScanListener = listener;
    }

    public boolean isEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * The result is 1 when the device has BLE and a Bluetooth adapter; otherwise the matching
     * broadcast is sent and the result is 0. The context is stored before those broadcasts, so
     * they do go out.
     */
    public void startBleService(Context context) {
        mContext = context.getApplicationContext();
        int result = 1;
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            broadcast(BleConstants.ACTION_NOT_SUPPORTED, null);
            result = 0;
        } else if (BluetoothAdapter.getDefaultAdapter() == null) {
            broadcast(BleConstants.ACTION_NO_BT_ADAPTER, null);
            result = 0;
        }
        mIsBound = result == 1;
        if (mStartBtServiceListener != null) {
            mStartBtServiceListener.startBtServiceResult(result);
        }
    }

    public void stopBleService(Context context) {
        stopScan();
        // Each connection is closed before the maps are cleared, so no connection is left open
        // without an entry.
        for (BluetoothGatt gatt : mGatts.values()) {
            gatt.close();
        }
        mGatts.clear();
        mDiscovered.clear();
        mPendingWrites.clear();
        mIsBound = false;
    }

    /**
     * Scans for the given time in milliseconds (all devices when serviceUuids is null), or stops a
     * running scan when enable is false.
     */
    @SuppressWarnings("deprecation")
    public void scanDevice(boolean enable, long period, UUID[] serviceUuids) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing or disabled adapter is handled like a stop request.
        if (!enable || adapter == null || !adapter.isEnabled()) {
            stopScan();
            return;
        }
        // A call made while a scan runs is ignored, period included, so the first scan's timeout
        // still applies.
        if (mScanning) {
            return;
        }
        // With null UUIDs every device is reported; otherwise only devices advertising one of
        // those services are reported.
        mScanning = serviceUuids == null ? adapter.startLeScan(mLeScanCallback) : adapter.startLeScan(serviceUuids, mLeScanCallback);
        // When the platform refuses to start the scan, listeners get 2 with no 1 before it.
        if (!mScanning) {
            notifyScanState(2);
            return;
        }
        notifyScanState(1);
        // For example, a period of 10000 ends the scan after ten seconds through mStopScan, unless
        // stopScan runs first.
        mHandler.postDelayed(mStopScan, period);
    }

    private final Runnable mStopScan = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

    @SuppressWarnings("deprecation")
    private void stopScan() {
        // Drops any pending timeout first, so a stop scheduled earlier cannot end a later scan.
        mHandler.removeCallbacks(mStopScan);
        // Notifies 2 only when a scan was running, so repeated stops send nothing.
        if (mScanning) {
            mScanning = false;
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                adapter.stopLeScan(mLeScanCallback);
            }
            notifyScanState(2);
        }
    }

    private void notifyScanState(int state) {
        if (mBleScanListener != null) {
            mBleScanListener.bleScanStateResult(state);
        }
    }

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            // Each result becomes an ACTION_DEVICE_FOUND broadcast carrying the device, its RSSI
            // and the raw advertising record.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(BleConstants.ACTION_DEVICE_FOUND);
                    intent.putExtra(BleConstants.EXTRA_DEVICE, device);
                    intent.putExtra(BluetoothDevice.EXTRA_RSSI, rssi);
                    intent.putExtra(BleConstants.EXTRA_SCAN_RECORD, scanRecord);
                    send(intent);
                }
            });
        }
    };

    public List<BleGattService> getServices(String address) {
        List<BleGattService> services = new ArrayList<>();
        // Returns an empty list, never null, for a null or unknown address or before discovery.
        BluetoothGatt gatt = address == null ? null : mGatts.get(address);
        if (gatt != null) {
            for (BluetoothGattService service : gatt.getServices()) {
                services.add(new BleGattService(service));
            }
        }
        return services;
    }

    /**
     * Writes the data to the characteristic; returns false when the device is still being connected
     * (the data is then written once its services are discovered) or the write failed.
     */
    public boolean writeData(byte[] data, String address, String serviceUuid, String characteristicUuid) {
        if (address == null || data == null) {
            return false;
        }
        BluetoothGatt gatt = mGatts.get(address);
        // For a new address the write is stored and connect starts. On connection, discovery
        // begins, and onServicesDiscovered calls writeData again with the stored data, which then
        // reaches the device. If a connection exists but discovery is still running, the stored
        // write is only replaced and no second connect starts.
        if (gatt == null || !Boolean.TRUE.equals(mDiscovered.get(address))) {
            mPendingWrites.put(address, new PendingWrite(data, serviceUuid, characteristicUuid));
            if (gatt == null) {
                connect(address);
            }
            return false;
        }
        // Null means the device lacks that service or characteristic; a malformed UUID string
        // throws instead.
        BluetoothGattCharacteristic characteristic = characteristic(gatt, serviceUuid, characteristicUuid);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(data);
        // True only means the write was started. The outcome arrives in onCharacteristicWrite and
        // is broadcast as ACTION_CHARACTERISTIC_WRITE.
        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * Turns on the indications of the characteristic; each one comes as characteristic_changed.
     */
    public boolean listenIndicationChange(String address, String serviceUuid, String characteristicUuid) {
        BluetoothGatt gatt = address == null ? null : mGatts.get(address);
        // Before discovery the service lookup finds nothing, so the method returns false.
        BluetoothGattCharacteristic characteristic = gatt == null ? null : characteristic(gatt, serviceUuid, characteristicUuid);
        // setCharacteristicNotification only enables delivery on this side; the descriptor write
        // below asks the device to send indications.
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            return false;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        return gatt.writeDescriptor(descriptor);
    }

    public void disconnectBleDevice(String address) {
        // HashMap accepts a null key, so the removals below also run for a null address.
        BluetoothGatt gatt = address == null ? null : mGatts.remove(address);
        mDiscovered.remove(address);
        mPendingWrites.remove(address);
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            // The disconnect broadcast is sent only when this address had a connection.
            broadcast(BleConstants.ACTION_GATT_DISCONNECTED, address);
        }
    }

    private void connect(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Does nothing before startBleService, without an adapter, or for an address the platform
        // rejects; any stored write then stays in mPendingWrites.
        if (mContext == null || adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return;
        }
        // autoConnect is false, so this is a direct connection attempt; its events go to
        // mGattCallback.
        BluetoothGatt gatt = adapter.getRemoteDevice(address).connectGatt(mContext, false, mGattCallback);
        if (gatt != null) {
            mGatts.put(address, gatt);
        }
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGatt gatt, String serviceUuid, String characteristicUuid) {
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    String address = gatt.getDevice().getAddress();
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        broadcast(BleConstants.ACTION_GATT_CONNECTED, address);
                        // Discovery starts right after connecting; waiting writes are sent only
                        // once it succeeds.
                        gatt.discoverServices();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        // The maps are cleared only when they still hold this same connection, so
                        // a late callback from an old connection cannot remove a newer one for the
                        // same address.
                        if (mGatts.get(address) == gatt) {
                            mGatts.remove(address);
                            mDiscovered.remove(address);
                            mPendingWrites.remove(address);
                        }
                        // Every disconnected connection is closed, so the next write to this
                        // address connects again.
                        gatt.close();
                        broadcast(BleConstants.ACTION_GATT_DISCONNECTED, address);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    String address = gatt.getDevice().getAddress();
                    // A failed discovery drops the connection and its waiting write.
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        disconnectBleDevice(address);
                        return;
                    }
                    mDiscovered.put(address, true);
                    broadcast(BleConstants.ACTION_SERVICE_DISCOVERED, address);
                    // The waiting write is removed before writeData runs, and the flag is already
                    // set, so writeData sends the data instead of storing it again.
                    PendingWrite pending = mPendingWrites.remove(address);
                    if (pending != null) {
                        writeData(pending.data, address, pending.serviceUuid, pending.characteristicUuid);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            value(BleConstants.ACTION_CHARACTERISTIC_READ, gatt, characteristic);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            value(BleConstants.ACTION_CHARACTERISTIC_CHANGED, gatt, characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            value(BleConstants.ACTION_CHARACTERISTIC_WRITE, gatt, characteristic);
        }
    };

    /**
     * The address and value are read now, on the callback's thread; only the sending is posted to
     * the main looper.
     */
    private void value(String action, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);
        intent.putExtra(BleConstants.EXTRA_ADDRESS, gatt.getDevice().getAddress());
        intent.putExtra(BleConstants.EXTRA_VALUE, characteristic.getValue());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                send(intent);
            }
        });
    }

    private void broadcast(String action, String address) {
        Intent intent = new Intent(action);
        if (address != null) {
            intent.putExtra(BleConstants.EXTRA_ADDRESS, address);
        }
        send(intent);
    }

    private void send(Intent intent) {
        // Nothing is sent before startBleService has set the context.
        if (mContext != null) {
            // Limits delivery to receivers in this app.
            intent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(intent);
        }
    }
}
