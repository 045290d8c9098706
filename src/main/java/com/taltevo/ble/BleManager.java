/*
 * Keeps all Bluetooth LE state in one shared instance, so init must come first; without the
 * application context the adapter is null and scans report a failed start. A device is used in
 * order: scan, then connect, then indicate and writeEntity. Connect succeeds only after service
 * discovery, and indicate and writeEntity find nothing until then. Each Connection is both the
 * GATT callback for its device and the holder of its state, with at most one pending indicate, one
 * write and one timer at a time. System callbacks are re-posted to the main handler before any
 * state changes.
 */
package com.taltevo.ble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taltevo.ble.callback.BleGattCallback;
import com.taltevo.ble.callback.BleIndicateCallback;
import com.taltevo.ble.callback.BleScanCallback;
import com.taltevo.ble.callback.BleWriteCallback;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.ble.exception.BleException;
import com.taltevo.ble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A BLE client over android.bluetooth: scans for a while, keeps one GATT connection a device (by
 * MAC, at most maxConnectCount), switches indications on, and writes values in pieces of
 * splitWriteNum bytes, one piece after the device took the last. Every callback comes on the main
 * thread; an indicate or write that the device doesn't answer within operateTimeout fails.
 */
@SuppressLint("MissingPermission")
public class BleManager {
    private static final String TAG = "BleManager";
    /**
     * Descriptor that indicate writes ENABLE_INDICATION_VALUE to; a characteristic that lacks it
     * is reported as unable to indicate.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    /**
     * Every system callback is re-posted here, so connection state, scan state and all user
     * callbacks are handled on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by MAC in connect order. An entry lives from connect until its disconnect callback, so
     * the connection limit also counts entries that are still connecting or disconnecting.
     */
    private final Map<String, Connection> mConnections = new LinkedHashMap<>();
    private Context mContext;
    private boolean mLog;
    private int mMaxConnectCount = 7;
    private long mOperateTimeout = 5000;
    private int mSplitWriteNum = 20;
    private BleScanRuleConfig mScanRule = new BleScanRuleConfig.Builder().build();
    /**
     * mScanCallback and mScanEnd are set together when a scan starts and cleared together when it
     * ends, whether by timeout, cancel or failure.
     */
    private ScanCallback mScanCallback;
    private Runnable mScanEnd;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mContext = application;
    }

    public BleManager enableLog(boolean enable) {
        mLog = enable;
        return this;
    }

    /**
     * Not clamped: a count of 0 or less makes every connect fail with too many connections.
     */
    public BleManager setMaxConnectCount(int count) {
        mMaxConnectCount = count;
        return this;
    }

    public BleManager setOperateTimeout(long millis) {
        mOperateTimeout = millis;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        // Kept at least 1, because the split loop in writeEntity advances by this amount and would
        // never end on 0.
        mSplitWriteNum = Math.max(num, 1);
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = mContext == null ? null : (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public boolean isSupportBle(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    private void log(String msg) {
        if (mLog) {
            Log.d(TAG, msg);
        }
    }

    public void scan(final BleScanCallback callback) {
        // Ends any running scan first, which delivers that scan's onScanFinished before this one
        // starts.
        cancelScan();
        BluetoothAdapter adapter = adapter();
        final BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        // When Bluetooth is off or there is no LE scanner, only onScanStarted(false) is called and
        // no finish follows.
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        final Map<String, BleDevice> found = new LinkedHashMap<>();
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                final BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
                // onLeScan fires for every result but onScanning only for a MAC's first; three
                // adverts from one device give three onLeScan calls and one onScanning.
                mHandler.post(() -> {
                    callback.onLeScan(device);
                    if (!found.containsKey(device.getMac())) {
                        found.put(device.getMac(), device);
                        callback.onScanning(device);
                    }
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                log("scan failed " + errorCode);
                // Only the current scan reacts; a failure from a scan that was since replaced
                // finds mScanCallback changed and is ignored.
                final ScanCallback self = this;
                mHandler.post(() -> {
                    if (mScanCallback == self) {
                        mHandler.removeCallbacks(mScanEnd);
                        mScanCallback = null;
                        mScanEnd = null;
                        callback.onScanStarted(false);
                        callback.onScanFinished(new ArrayList<>(found.values()));
                    }
                });
            }
        };
        final ScanCallback scanCallback = mScanCallback;
        mScanEnd = () -> {
            scanner.stopScan(scanCallback);
            mScanCallback = null;
            mScanEnd = null;
            callback.onScanFinished(new ArrayList<>(found.values()));
        };
        // onScanStarted(true) comes before any result, since results are posted to the handler;
        // the end runs after the scan timeout unless cancelScan runs it sooner.
        scanner.startScan(mScanCallback);
        callback.onScanStarted(true);
        mHandler.postDelayed(mScanEnd, mScanRule.getScanTimeOut());
    }

    public void cancelScan() {
        Runnable end = mScanEnd;
        // Runs the end at once instead of dropping it, so a cancelled scan still stops the scanner
        // and reports onScanFinished with what it found; with no scan running, nothing happens.
        if (end != null) {
            mHandler.removeCallbacks(end);
            end.run();
        }
    }

    public boolean isConnected(BleDevice device) {
        // True only between successful service discovery and the disconnect callback, so a device
        // that is still connecting reports false.
        Connection connection = device == null ? null : mConnections.get(device.getMac());
        return connection != null && connection.connected;
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        if (device == null || device.getDevice() == null) {
            callback.onConnectFail(new BleException(BleException.NOT_FOUND, "no such device"));
            return;
        }
        // A second connect to the same MAC asks the old link to disconnect. The new entry below
        // then replaces it in the map, and the old link's disconnect callback leaves the new entry
        // alone.
        if (mConnections.containsKey(device.getMac())) {
            disconnect(device);
        }
        if (mConnections.size() >= mMaxConnectCount) {
            callback.onConnectFail(new BleException(BleException.NOT_CONNECTED, "too many connections"));
            return;
        }
        Connection connection = new Connection(device, callback);
        // Added before connectGatt so the limit counts it at once; autoConnect false asks for a
        // direct connection over the LE transport.
        mConnections.put(device.getMac(), connection);
        connection.gatt = device.getDevice().connectGatt(mContext, false, connection, BluetoothDevice.TRANSPORT_LE);
    }

    public void disconnect(BleDevice device) {
        Connection connection = device == null ? null : mConnections.get(device.getMac());
        // Only asks the stack to disconnect. The entry leaves mConnections and onDisConnected
        // fires later from the state callback, with active true. Unknown devices are ignored.
        if (connection != null) {
            connection.active = true;
            connection.gatt.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (Connection connection : new ArrayList<>(mConnections.values())) {
            disconnect(connection.device);
        }
    }

    public void indicate(BleDevice device, String serviceUuid, String characteristicUuid, final BleIndicateCallback callback) {
        final Connection connection = device == null ? null : mConnections.get(device.getMac());
        // Fails at once unless the device is connected, the characteristic exists and it has the
        // client config descriptor.
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.find(serviceUuid, characteristicUuid);
        BluetoothGattDescriptor descriptor = characteristic == null ? null : characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null || !connection.gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onIndicateFailure(new BleException(BleException.NOT_FOUND, "characteristic can't indicate"));
            return;
        }
        // Only one descriptor write runs per connection; a second indicate made before the first
        // is answered fails rather than waits.
        if (connection.pendingIndicate != null) {
            callback.onIndicateFailure(new BleException(BleException.NOT_CONNECTED, "indicate in progress"));
            return;
        }
        // Registered before the descriptor write, so values pushed for this characteristic reach
        // this callback; a later indicate on the same characteristic replaces it.
        connection.indicateCallbacks.put(characteristic.getUuid(), callback);
        connection.pendingIndicate = callback;
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        if (!connection.gatt.writeDescriptor(descriptor)) {
            connection.pendingIndicate = null;
            callback.onIndicateFailure(new BleException(BleException.NOT_CONNECTED, "descriptor write refused"));
            return;
        }
        // The timer fails the request only while it is still pending, so once onDescriptorWrite
        // has settled it, the timer does nothing.
        connection.startTimeout(() -> {
            if (connection.pendingIndicate == callback) {
                connection.pendingIndicate = null;
                callback.onIndicateFailure(new BleException(BleException.TIMEOUT, "indicate timeout"));
            }
        });
    }

    public void writeEntity(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        Connection connection = device == null ? null : mConnections.get(device.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.find(serviceUuid, characteristicUuid);
        if (characteristic == null || data == null) {
            callback.onWriteFailure(new BleException(BleException.NOT_FOUND, "characteristic not found"));
            return;
        }
        // Example: 45 bytes with a piece size of 20 give pieces of 20, 20 and 5 bytes; an empty
        // array gives no pieces and fails in writeNext.
        List<byte[]> pieces = new ArrayList<>();
        for (int i = 0; i < data.length; i += mSplitWriteNum) {
            pieces.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + mSplitWriteNum)));
        }
        // Only one write runs per connection; a call made while pieces are still going out fails
        // instead of interleaving with them.
        if (connection.write != null) {
            callback.onWriteFailure(new BleException(BleException.NOT_CONNECTED, "write in progress"));
            return;
        }
        connection.write = new Write(characteristic, pieces, callback);
        connection.writeNext();
    }

    /** Writes packets that the caller has already split, one after another. */
    public void writeEntity(BleDevice device, String serviceUuid, String characteristicUuid, byte[][] packets, BleWriteCallback callback) {
        Connection connection = device == null ? null : mConnections.get(device.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.find(serviceUuid, characteristicUuid);
        if (characteristic == null || packets == null) {
            callback.onWriteFailure(new BleException(BleException.NOT_FOUND, "characteristic not found"));
            return;
        }
        if (connection.write != null) {
            callback.onWriteFailure(new BleException(BleException.NOT_CONNECTED, "write in progress"));
            return;
        }
        // Only the outer array is copied; each packet is set on the characteristic when its turn
        // comes, so a packet changed before then is sent as changed.
        connection.write = new Write(characteristic, new ArrayList<>(Arrays.asList(packets)), callback);
        connection.writeNext();
    }

    private static final class Write {
        final BluetoothGattCharacteristic characteristic;
        final List<byte[]> pieces;
        final BleWriteCallback callback;
        int next;

        Write(BluetoothGattCharacteristic characteristic, List<byte[]> pieces, BleWriteCallback callback) {
            this.characteristic = characteristic;
            this.pieces = pieces;
            this.callback = callback;
        }
    }

    /**
     * Passed to connectGatt as the callback, so the stack calls these overrides on its own
     * threads; each one re-posts to the main handler before touching state.
     */
    private final class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleIndicateCallback> indicateCallbacks = new HashMap<>();
        BluetoothGatt gatt;
        /**
         * Set only after service discovery succeeds; it decides whether a later drop is reported
         * as onDisConnected or as onConnectFail.
         */
        boolean connected;
        /**
         * True once disconnect() has been called for this link; passed as the first argument of
         * onDisConnected.
         */
        boolean active;
        BleIndicateCallback pendingIndicate;
        Write write;
        /**
         * One timer slot is shared by indicate and write; starting either one removes whichever
         * timer was posted before.
         */
        Runnable timeout;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        BluetoothGattCharacteristic find(String serviceUuid, String characteristicUuid) {
            // UUID strings are parsed only while connected, and a malformed one throws
            // IllegalArgumentException; an unknown service or characteristic gives null.
            BluetoothGattService service = connected ? gatt.getService(UUID.fromString(serviceUuid)) : null;
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        }

        void startTimeout(Runnable onTimeout) {
            if (timeout != null) {
                mHandler.removeCallbacks(timeout);
            }
            timeout = onTimeout;
            mHandler.postDelayed(timeout, mOperateTimeout);
        }

        void writeNext() {
            final Write w = write;
            if (w == null) {
                return;
            }
            // An empty list ends the write at once with a failure, so nothing is sent.
            if (w.pieces.isEmpty()) {
                write = null;
                w.callback.onWriteFailure(new BleException(BleException.NOT_FOUND, "nothing to write"));
                return;
            }
            // Sends pieces[next] only; the following piece goes out from onCharacteristicWrite, so
            // at most one piece is in flight.
            w.characteristic.setValue(w.pieces.get(w.next));
            if (!gatt.writeCharacteristic(w.characteristic)) {
                write = null;
                w.callback.onWriteFailure(new BleException(BleException.NOT_CONNECTED, "write refused"));
                return;
            }
            // The timer is tied to this write and piece index, so once the piece is confirmed and
            // next moves on, it does nothing.
            final int piece = w.next;
            startTimeout(() -> {
                if (write == w && w.next == piece) {
                    write = null;
                    w.callback.onWriteFailure(new BleException(BleException.TIMEOUT, "write timeout"));
                }
            });
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            mHandler.post(() -> {
                log("state " + device.getMac() + " " + status + " " + newState);
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Removes the entry only if it is still this object, so a newer connection to
                    // the same MAC survives the old link's drop.
                    if (mConnections.get(device.getMac()) == this) {
                        mConnections.remove(device.getMac());
                    }
                    g.close();
                    // A drop before discovery finished, including one caused by failed discovery,
                    // is reported as a failed connect with the status as its code.
                    if (connected) {
                        connected = false;
                        callback.onDisConnected(active, device, g, status);
                    } else {
                        callback.onConnectFail(new BleException(status, "connect failed"));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            mHandler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    callback.onConnectSuccess(device, g, status);
                } else {
                    // The resulting drop reaches the state callback with connected still false, so
                    // the caller gets onConnectFail.
                    g.disconnect();
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            mHandler.post(() -> {
                // Any descriptor result settles the pending indicate; the timer stays posted and
                // finds nothing pending when it runs.
                BleIndicateCallback pending = pendingIndicate;
                pendingIndicate = null;
                if (pending == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    pending.onIndicateSuccess();
                } else {
                    pending.onIndicateFailure(new BleException(status, "indicate failed"));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            changed(characteristic.getUuid(), characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            changed(characteristic.getUuid(), value);
        }

        private void changed(final UUID uuid, final byte[] value) {
            mHandler.post(() -> {
                BleIndicateCallback indicate = indicateCallbacks.get(uuid);
                if (indicate != null) {
                    indicate.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            mHandler.post(() -> {
                Write w = write;
                if (w == null) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    write = null;
                    w.callback.onWriteFailure(new BleException(status, "write failed"));
                    return;
                }
                // next is advanced before reporting, so the count is 1-based: with 3 pieces,
                // onWriteSuccess gets (1, 3), (2, 3) and (3, 3), and the write is cleared after
                // the last.
                byte[] piece = w.pieces.get(w.next);
                w.next++;
                w.callback.onWriteSuccess(w.next, w.pieces.size(), piece);
                if (w.next < w.pieces.size()) {
                    writeNext();
                } else {
                    write = null;
                }
            });
        }
    }
}
