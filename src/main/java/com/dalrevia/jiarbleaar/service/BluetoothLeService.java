/*
 * Android service that runs one BLE scan per start command and stops itself after timeout
 * milliseconds, on scan failure, or when no scanner is available. Each scan result is matched
 * against SlotCache by its advertised name. A match with manufacturer data is recorded in
 * DeviceCache with its address and hex key, and reported at most once per name per start to the
 * callback held in SyncCallbackCache. onDestroy cancels the pending stop, stops the scanner and
 * clears SyncState.
 */
package com.dalrevia.jiarbleaar.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import com.dalrevia.jiarbleaar.ResultCallback;
import com.dalrevia.jiarbleaar.cache.DeviceCache;
import com.dalrevia.jiarbleaar.cache.SlotCache;
import com.dalrevia.jiarbleaar.cache.SyncCallbackCache;
import com.dalrevia.jiarbleaar.cache.SyncState;
import com.dalrevia.jiarbleaar.model.DeviceSlot;
import com.dalrevia.jiarbleaar.util.HexUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * 同步服务：扫描蓝牙广播，设备名称（设备唯一标识）与同步槽匹配时记入设备缓存，并回调
 * {"devUnique","devType","mac"}。厂商数据的第一个字节为设备类型，其余为构建指令用的 key。
 * 扫描 timeout 毫秒后结束。
 */
@SuppressLint("MissingPermission")
public class BluetoothLeService extends Service {
    /**
     * Delay in milliseconds before the scheduled stopSelf; it is read at each onStartCommand, so a
     * change only affects later starts.
     */
    public static int timeout = 5000;
    public static int interval;

    /**
     * Bound to the main looper, so the timeout stop runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Names already reported during the current start. The scanner can deliver the same device
     * many times, and this set keeps the callback to one report per name.
     */
    private final Set<String> reported = new HashSet<>();
    private BluetoothLeScanner scanner;

    /**
     * The same instance is passed to startScan and stopScan, which is how the scanner identifies
     * which scan to stop.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onDeviceFound(result);
        }

        @Override
        public void onScanFailed(int errorCode) {
            // The error code is passed on as its decimal string. stopSelf then leads to onDestroy,
            // which clears the scan and the syncing flag.
            ResultCallback callback = SyncCallbackCache.getInstance().getCallback();
            if (callback != null) {
                callback.onFailed(String.valueOf(errorCode));
            }
            stopSelf();
        }
    };

    private final Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            stopSelf();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clearing here lets a new start report devices that an earlier start already reported.
        reported.clear();
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // Stops any scan left from an earlier start before the scanner is replaced, so a repeated
        // start does not leave the previous scan running.
        stopScan();
        scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        // getBluetoothLeScanner returns null when Bluetooth is off, so this path reports failure
        // code "127" and stops the service.
        if (scanner == null) {
            ResultCallback callback = SyncCallbackCache.getInstance().getCallback();
            if (callback != null) {
                callback.onFailed("127");
            }
            stopSelf();
            return START_NOT_STICKY;
        }
        scanner.startScan(scanCallback);
        // Removing before posting keeps a single pending stop, so a repeated start restarts the
        // timeout window instead of ending at the earlier deadline.
        handler.removeCallbacks(stopRunnable);
        handler.postDelayed(stopRunnable, timeout);
        return START_NOT_STICKY;
    }

    void onDeviceFound(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        // Prefers the name in the advertisement record and falls back to the remote device's name;
        // results with neither name are ignored.
        String name = record != null && record.getDeviceName() != null ? record.getDeviceName() : result.getDevice().getName();
        if (name == null) {
            return;
        }
        // The advertised name serves as the device identifier and is compared case-insensitively
        // with the slot macs.
        DeviceSlot slot = SlotCache.getInstance().find(name);
        SparseArray<byte[]> data = record == null ? null : record.getManufacturerSpecificData();
        // Needs a matching slot and a first manufacturer entry of at least 2 bytes, one for the
        // type and at least one for the key. Only valueAt(0) is ever used.
        if (slot == null || data == null || data.size() == 0 || data.valueAt(0).length < 2) {
            return;
        }
        byte[] bytes = data.valueAt(0);
        // Example: bytes 05 A1 B2 give devType "5" and key "A1B2". devType is the signed byte
        // value, so a first byte of 0x85 is reported as "-123".
        byte[] key = new byte[bytes.length - 1];
        System.arraycopy(bytes, 1, key, 0, key.length);
        String mac = result.getDevice().getAddress();
        // The cache is updated on every sighting, including names already reported, so the latest
        // mac and key are always kept.
        DeviceCache.put(name, mac, HexUtils.toHexString(key));
        ResultCallback callback = SyncCallbackCache.getInstance().getCallback();
        // reported.add is false for a name already seen in this start. With no callback set, the
        // add is skipped, so the name is not marked as reported.
        if (callback != null && reported.add(name)) {
            try {
                callback.onSuccess(new JSONObject()
                        .put("devUnique", name)
                        .put("devType", String.valueOf(bytes[0]))
                        .put("mac", mac)
                        .toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void stopScan() {
        // Does nothing when no scanner is held. Nulling scanner afterwards makes a second call a
        // no-op.
        if (scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (IllegalStateException e) {
                // 蓝牙已关闭时扫描已随之停止
            }
            scanner = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending timeout so it does not run after the service is gone.
        handler.removeCallbacks(stopRunnable);
        stopScan();
        // The timeout, scan-failure and missing-scanner paths all call stopSelf and end here, so
        // each of them clears the syncing flag.
        SyncState.setSyncing(false);
        super.onDestroy();
    }
}
