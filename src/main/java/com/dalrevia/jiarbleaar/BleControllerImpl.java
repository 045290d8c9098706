/*
 * Implements the controller on top of the shared BleClientManager singleton. Sync start and stop
 * set the global SyncState flag and then hand off to the manager, which runs a background service.
 * sendCommand checks its inputs and finds the device in DeviceCache by name. It then builds a
 * payload and a frame of type 0x21, 0x31 or 0x32 and passes the frame to connectAny, split at 20
 * bytes when needed. Each method first reports failure "127" through the callback when Bluetooth
 * is off. A command's outcome arrives later, through the callback kept in CommandCallbackCache.
 */
package com.dalrevia.jiarbleaar;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.dalrevia.jiarbleaar.ble.BleClientManager;
import com.dalrevia.jiarbleaar.cache.CommandCallbackCache;
import com.dalrevia.jiarbleaar.cache.DeviceCache;
import com.dalrevia.jiarbleaar.cache.SyncState;
import com.dalrevia.jiarbleaar.model.DeviceInfo;
import com.dalrevia.jiarbleaar.model.DeviceSlot;
import com.dalrevia.jiarbleaar.util.CryptoUtils;
import com.dalrevia.jiarbleaar.util.HexUtils;
import com.dalrevia.jiarbleaar.util.ParamUtils;

import java.util.List;

public class BleControllerImpl implements BleController {

    private BleClientManager bleService;
    private Handler handler;
    private boolean scanning;
    private Context context;

    public BleControllerImpl(Context context) {
        this.handler = new Handler();
        this.scanning = false;
        this.context = context;
        // The manager is a process-wide singleton, so every controller shares its connection
        // state, and it keeps the context from the first getInstance call.
        bleService = BleClientManager.getInstance(this.context);
    }

    @Override
    public void startSync(int timeout, int interval, List<DeviceSlot> devices, ResultCallback callback) {
        if (!bleService.getClient().isBluetoothOpened()) {
            callback.onFailed("127");
            return;
        }

        // The global syncing flag is set before the manager starts the sync service.
        SyncState.setSyncing(true);
        scanning = true;
        bleService.start(context, timeout, interval, devices, callback);
    }

    @Override
    public void stopSync(ResultCallback callback) {
        if (!bleService.getClient().isBluetoothOpened()) {
            callback.onFailed("127");
            return;
        }
        SyncState.setSyncing(false);
        bleService.stop(context, callback);
        scanning = false;
    }

    @Override
    public void sendCommand(String devName, String devMac, String pwd, String optType, byte[] optParam, ResultCallback callback) {
        if (!bleService.getClient().isBluetoothOpened()) {
            callback.onFailed("127");
            return;
        }
        // The callback is stored before validation because the notify handler in BleClientManager
        // reads it when a reply frame arrives. A later call replaces it, so only the most recent
        // command's callback is kept.
        CommandCallbackCache.getInstance().setCallback(callback);

        if (HexUtils.isEmpty(devName) || HexUtils.isEmpty(devMac) || HexUtils.isEmpty(pwd) || HexUtils.isEmpty(optType)) {
            callback.onFailed("参数错误");
            return;
        }

        String mac = CryptoUtils.convertMac(devMac.toUpperCase());

        DeviceInfo deviceInfo = null;
        List<DeviceInfo> deviceInfoList = DeviceCache.getDevices();
        for (DeviceInfo info : deviceInfoList) {
            // Lookup is by name only, and the first cached entry with that name wins; devMac is
            // used only to build the device id.
            if (devName.equals(info.getName())) {
                deviceInfo = info;
                break;
            }
        }
        if(deviceInfo==null){
            callback.onFailed("无此设备");
            return;
        }

        byte[] deviceId = null;
        // Right-padding with '0' brings shorter strings to 8 hex characters, the 4 bytes the
        // payload builders require; for example "12AB" becomes "12AB0000".
        while (mac.length() < 8) {
            mac = mac + "0";
        }
        deviceId = HexUtils.hexToBytes(mac);
        final String key = deviceInfo.getKey();//key

        byte[] frame = null;

        // Types "1" and "3" send the same 10-byte short payload under frame types 0x21 and 0x32,
        // and "2" sends a long payload as type 0x31. Any other value leaves frame null, so nothing
        // is sent.
        if ("1".equals(optType)) {
            /** 短指令 **/
            try {
                byte[] payload = bleService.buildShortPayload(deviceId, key, pwd);
                frame = bleService.buildFrame((byte) 0x21, payload);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("2".equals(optType)) {
            /** 长指令，带参数 **/
            if (optParam == null) {
                return;
            } else {
                try {
                    // The raw parameter needs at least 3 bytes; buildLongPayload applies the same
                    // lower bound to the encoded bytes.
                    if (optParam != null && optParam.length < 3) {
                        callback.onFailed("参数错误");
                        return;
                    }
                    byte[] param = ParamUtils.encode(optParam);
                    byte[] payload = bleService.buildLongPayload(deviceId, param, key, pwd);
                    frame = bleService.buildFrame((byte) 0x31, payload);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if ("3".equals(optType)) {
            /** 短指令 **/
            try {
                byte[] payload = bleService.buildShortPayload(deviceId, key, pwd);
                frame = bleService.buildFrame((byte) 0x32, payload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (frame != null) {
            Log.i("tag", HexUtils.toHexString(frame));

            // A short command gives 10 + 7 = 17 bytes and goes in one write with no second chunk.
            // A frame of 20 bytes or more is split into its first 20 bytes and the rest; for
            // example, 26 bytes become 20 + 6.
            if (frame.length < 20) {
                bleService.connectAny(deviceInfo.getMacs(), frame, null);
            } else {
                // 超过20字节的帧分两次写入
                byte[] key2 = new byte[20];
                byte[] extra = new byte[frame.length - 20];
                System.arraycopy(frame, 0, key2, 0, key2.length);
                System.arraycopy(frame, 20, extra, 0, extra.length);

                bleService.connectAny(deviceInfo.getMacs(), key2, extra);
            }

        }
    }
}
