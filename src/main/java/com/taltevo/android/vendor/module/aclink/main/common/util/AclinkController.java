/*
 * Drives Bluetooth LE access-control devices through the shared BleManager and handles two device
 * generations, chosen by BleDevice.isNew(). Each generation has its own service, write and
 * indicate UUIDs and its own command builder (AclinkNewCmd or AclinkCmd). Every command method
 * stores the action, payload, device and callback in instance fields. It then writes at once if
 * the device is connected, or connects first. After a connection, indicate() subscribes to
 * notifications and its success handler replays the stored action. Replies pass through parseMsg
 * into readData and out to AclinkControlCallback.aclinkControl. For old devices the follow-up
 * command is written from readData when reply 0x07 arrives.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.ble.BleManager;
import com.taltevo.ble.callback.BleGattCallback;
import com.taltevo.ble.callback.BleIndicateCallback;
import com.taltevo.ble.callback.BleScanCallback;
import com.taltevo.ble.callback.BleWriteCallback;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.ble.exception.BleException;
import com.taltevo.ble.scan.BleScanRuleConfig;

import java.util.List;

public class AclinkController {

    public static final int CONNECT_FAIL_MAX_COUNT = 2;
    /**
     * Reset to 0 before each new connect attempt and again when a connection succeeds.
     */
    public int failCount = 0;

    public static final String TAG = AclinkController.class.getSimpleName();

    /**
     * Created lazily by instance() and set back to null by destroy(), so the next instance() call
     * builds a fresh controller and runs init() again.
     */
    public static AclinkController instance;

    public enum Action {
        Active,
        InitServerKey,
        OpenDoor,
        OpenDoorV2,
        OpenDoorLong,
        OpenDoorWithTime,
        OpenDoorWithSpecialSiganl,
        OpenDoorWithLadderControl,
        UpgradeBt,
        UpgradeWifi,
        UpgradeWifiSys,
        Transform,
        UpgradeTime,
        UpgradeDevname,
        SetTime,
        SetName,
        SetAlid,
        SetRsa,
        SetWifi,
        SetServerUrl,
        OpenAp,
        CloseAp,
        SetSignal,
        GetMsg,
        GetLog,
        Special,
        CURTIME //获取时间
    }

    /**
     * The pending operation, read later by onIndicateSuccess and by readData on an old device's
     * 0x07 reply to decide what to write. A call made before those callbacks run replaces the
     * command that will be sent.
     */
    public Action mAction;

    /**
     * getTime does not set this, so it keeps the value from the previous call.
     */
    public String mCmdData;//控制指令数据

    public BleDevice mDevice;

    /**
     * Scan timeout in milliseconds, passed to BleScanRuleConfig in scan().
     */
    public static final int DEFAULT_SCAN_TIME = 1500;
    /**
     * Operation timeout (ms), split-write number and connection cap are applied to BleManager
     * once, in init().
     */
    public static final int DEFAULT_OPERATE_TIME = 5000;
    public static final int DEFAULT_WRITE_DATA_SPLIT_COUNT = 20;
    public static final int DEFAULT_MAX_MULTIPLE_DEVICE = 5;

    /**
     * Each command method overwrites this. Only the callback from the latest call receives later
     * events, including events for devices that earlier calls connected.
     */
    public AclinkControlCallback mAclinkControlCallback;

    /**
     * aclinkControl receives each decoded reply (command id, error count, value). onConnectFail is
     * also raised when an indicate subscription or a write fails, not only when a connection
     * fails.
     */
    public interface AclinkControlCallback {
        void aclinkControl(BleDevice bleDevice, byte cmdId, int errorTimes, String value);

        void onConnectSuccess(BleDevice bleDevice, int status);

        void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, int status);

        void onConnectFail();
    }

    /**
     * Returns the shared controller and creates it on first use. The constructor is also public,
     * and every construction runs init() on the BleManager singleton again.
     */
    public static AclinkController instance() {
        if (instance == null) {
            instance = new AclinkController();
        }
        return instance;
    }

    public AclinkController() {
        init();
    }

    /**
     * Initialises the BleManager singleton with the module Application, then enables logging, caps
     * connections at DEFAULT_MAX_MULTIPLE_DEVICE (5), sets a 5000 ms operation timeout and sets a
     * split-write number of 20.
     */
    private void init() {
        BleManager.getInstance().init(ModuleApplication.getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setMaxConnectCount(DEFAULT_MAX_MULTIPLE_DEVICE)
                .setOperateTimeout(DEFAULT_OPERATE_TIME)
                .setSplitWriteNum(DEFAULT_WRITE_DATA_SPLIT_COUNT);
    }

    /**
     * New devices get AclinkNewCmd.cmd_Active built from data, and old devices get the data-less
     * AclinkCmd.cmd_Active; both use write type 1. When not connected, it connects instead, and
     * onIndicateSuccess sends the same command once notifications are enabled.
     */
    public void active(BleDevice bleDevice, String data, AclinkControlCallback callback) {
        mAction = Action.Active;
        mAclinkControlCallback = callback;
        mCmdData = data;
        mDevice = bleDevice;

        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                byte[][] bytes = AclinkNewCmd.cmd_Active(data);
                writeData(bleDevice, bytes, 1);
            } else {
                byte[][] bytes = AclinkCmd.cmd_Active();
                writeData(bleDevice, bytes, 1);
            }
        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }

    }

    /**
     * Reports BLE support, the adapter's enabled state and location permission in one callback. A
     * null callback returns before any check is made.
     */
    public void checkBluetoothStatus(Context context, AclinkController.BluetoothStatusCallback bluetoothStatusCallback) {
        if (bluetoothStatusCallback == null) {
            return;
        }

        boolean isSupportBle = BleManager.getInstance().isSupportBle(context);
        boolean isBlueEnable = BleManager.getInstance().isBlueEnable();
        boolean hasLocationPermission = PermissionUtils.hasPermissionForLocation(context);
        bluetoothStatusCallback.isBleDone(isSupportBle, isBlueEnable, hasLocationPermission);
    }

    /**
     * Stops any scan, disconnects all devices and drops the shared instance, so the next
     * instance() call builds a new controller.
     */
    public void destroy() {
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();
        instance = null;
    }

    /**
     * A null device is ignored.
     */
    public void disconnectDevice(BleDevice bleDevice) {
        if (bleDevice != null) {
            BleManager.getInstance().disconnect(bleDevice);
        }
    }

    /**
     * Requests device information with write type 15. Only new devices receive a write, both here
     * while connected and in onIndicateSuccess after a connect.
     */
    public void getMsg(BleDevice bleDevice, String data, AclinkControlCallback callback) {
        mAction = Action.GetMsg;
        mAclinkControlCallback = callback;
        mCmdData = data;
        mDevice = bleDevice;

        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                byte[][] bytes = AclinkNewCmd.cmd_GetMsg(data);
                writeData(bleDevice, bytes, 15);
            }
        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }

    }

    /**
     * Stores Action.CURTIME. While connected, old devices get cmd_get_time (type 14) with whatever
     * key AclinkCmd.CMD_7_AesKey holds now. After a fresh connection, cmd_7 goes first and
     * readData sends cmd_get_time when reply 0x07 arrives.
     */
    public void getTime(BleDevice bleDevice, AclinkControlCallback callback) {
        mAction = Action.CURTIME;
        mAclinkControlCallback = callback;
        mDevice = bleDevice;

        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (!bleDevice.isNew()) {
                byte[][] bytes = AclinkCmd.cmd_get_time(AclinkCmd.CMD_7_AesKey);
                writeData(bleDevice, bytes, 14);
            }

        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }

    }

    /**
     * Sets the server key on old devices with write type 2, built from data. New devices receive
     * no write on either path.
     */
    public void initServerKey(BleDevice bleDevice, String data, AclinkControlCallback callback) {
        mAction = Action.InitServerKey;
        mCmdData = data;
        mDevice = bleDevice;
        mAclinkControlCallback = callback;

        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (!bleDevice.isNew()) {
                byte[][] bytes = AclinkCmd.setServerKeyCmd(mCmdData);
                writeData(bleDevice, bytes, 2);
            }

        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * Old devices need the key from cmd_7. Whether already connected or after a new connection,
     * it sends cmd_7 first and finishes in readData on reply 0x07.
     */
    public void openDoor(BleDevice bleDevice, String data, AclinkControlCallback callback) {
        mAction = Action.OpenDoor;
        mCmdData = data;
        mDevice = bleDevice;
        mAclinkControlCallback = callback;

        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                // New devices skip the key exchange and get the door command directly, with write
                // type 2.
                byte[][] bytes = AclinkNewCmd.cmd_opendoor(data);
                writeData(bleDevice, bytes, 2);
            } else {
                byte[][] bytes = AclinkCmd.cmd_7();
                writeData(bleDevice, bytes, 7);
            }

        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * Works like openDoor, but new devices get cmd_opendoorV2 with type 3. On old devices the 0x07
     * reply leads to cmd_9 with type 9.
     */
    public void openDoorV2(BleDevice bleDevice, String data, AclinkControlCallback callback) {
        mAction = Action.OpenDoorV2;
        mCmdData = data;
        mDevice = bleDevice;
        mAclinkControlCallback = callback;

        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                byte[][] bytes = AclinkNewCmd.cmd_opendoorV2(data);
                writeData(bleDevice, bytes, 3);
            } else {
                byte[][] bytes = AclinkCmd.cmd_7();
                writeData(bleDevice, bytes, 7);
            }

        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * Scans for DEFAULT_SCAN_TIME (1500 ms) and forwards scan start, each device reported by
     * onScanning, and scan end. The final list from onScanFinished is not passed on, so callers
     * collect devices from scanResult. With a null scanCallback the scan still runs, but nothing
     * is reported.
     */
    public void scan(AclinkController.ScanCallback scanCallback) {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(DEFAULT_SCAN_TIME)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanStarted(boolean success) {
                if (scanCallback != null) {
                    scanCallback.scanStart();
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                if (scanCallback != null) {
                    scanCallback.scanResult(result);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (scanCallback != null) {
                    scanCallback.scanStop();
                }
            }
        });
    }

    /**
     * Renames new devices only, with write type 8. Old devices receive no write on either path.
     */
    public void setName(BleDevice bleDevice, String data, AclinkControlCallback callback) {
        mAction = Action.SetName;
        mCmdData = data;
        mDevice = bleDevice;
        mAclinkControlCallback = callback;

        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                byte[][] bytes = AclinkNewCmd.cmd_SetName(mCmdData);
                writeData(bleDevice, bytes, 8);
            }

        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * Stores Action.UpgradeTime, which is the case that onIndicateSuccess and readData handle.
     * While connected, old devices get cmd_set_time (type 5) at once, using the current
     * CMD_7_AesKey. After a new connection, cmd_7 goes first and readData sends cmd_set_time when
     * reply 0x07 arrives. New devices are sent nothing.
     */
    public void setTime(BleDevice bleDevice, String data, AclinkControlCallback callback) {
        mAction = Action.UpgradeTime;
        mAclinkControlCallback = callback;
        mCmdData = data;
        mDevice = bleDevice;

        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (!bleDevice.isNew()) {
                byte[][] bytes = AclinkCmd.cmd_set_time(data, AclinkCmd.CMD_7_AesKey);
                writeData(bleDevice, bytes, 5);
            }

        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }

    }

    /**
     * Sets the server URL on new devices only, with write type 11.
     */
    public void setUrl(BleDevice bleDevice, String data, AclinkControlCallback callback) {
        mAction = Action.SetServerUrl;
        mAclinkControlCallback = callback;
        mCmdData = data;
        mDevice = bleDevice;

        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                byte[][] bytes = AclinkNewCmd.cmd_SetServerUrl(mCmdData);
                writeData(bleDevice, bytes, 11);
            }

        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * New devices get cmd_SetWifi with type 12. Connected old devices get cmd_wifi, built with the
     * current CMD_7_AesKey, and type 11. After a new connection, old devices first go through
     * cmd_7, and readData sends cmd_wifi when reply 0x07 arrives.
     */
    public void setWifi(BleDevice bleDevice, String data, AclinkControlCallback callback) {
        mAction = Action.SetWifi;
        mAclinkControlCallback = callback;
        mCmdData = data;
        mDevice = bleDevice;

        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                byte[][] bytes = AclinkNewCmd.cmd_SetWifi(mCmdData);
                writeData(bleDevice, bytes, 12);
            } else {
                byte[][] bytes = AclinkCmd.cmd_wifi(mCmdData, AclinkCmd.CMD_7_AesKey);
                writeData(bleDevice, bytes, 11);
            }

        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }

    }

    /**
     * Picks the write characteristic by device generation (ac01 on the new service, B001 on the
     * old one) and hands every packet to writeEntity. The type is passed to
     * mBleWriteCallback.setType, and that single callback object serves every write.
     */
    private void writeData(BleDevice bleDevice, byte[][] bytes, int type) {
        String serviceUuid;
        String characteristicUuid;

        if (bleDevice.isNew()) {
            serviceUuid = "0000ACAC-0000-1000-8000-00805f9b34fb";
            characteristicUuid = "0000ac01-0000-1000-8000-00805f9b34fb";
        } else {
            serviceUuid = "8D96A006-0001-64C2-0001-9ACC4838521C";
            characteristicUuid = "8D96B001-0001-64C2-0001-9ACC4838521C";
        }

        BleManager.getInstance().writeEntity(bleDevice, serviceUuid, characteristicUuid, bytes, mBleWriteCallback.setType(type));
    }

    /**
     * Connection callback shared by every connect call in this class.
     */
    public BleGattCallback mBleGattcallback = new BleGattCallback() {

        @Override
        public void onStartConnect() {

        }

        @Override
        public void onConnectFail(BleException exception) {
            if (mAclinkControlCallback != null) {
                mAclinkControlCallback.onConnectFail();
            }

        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // Subscribes through indicate() for each discovered service that matches either
            // generation's service UUID. The stored action is sent only after that subscription
            // succeeds. onConnectSuccess reaches the caller right after the subscription is
            // requested, before its result is known.
            failCount = 0;
            List<BluetoothGattService> gattServices = gatt.getServices();
            for (BluetoothGattService bluetoothGattService : gattServices) {
                if (bluetoothGattService.getUuid().toString().equalsIgnoreCase("0000ACAC-0000-1000-8000-00805f9b34fb") || bluetoothGattService.getUuid().toString().equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")) {
                    indicate(bleDevice);
                }
            }
            if (mAclinkControlCallback != null) {
                mAclinkControlCallback.onConnectSuccess(bleDevice, status);
            }
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // With the static key material cleared, the next old-device command on a new
            // connection has to get a fresh key through cmd_7 first.
            AclinkCmd.CMD_7_PubKey = null;
            AclinkCmd.CMD_7_PriKey = null;
            AclinkCmd.CMD_7_AesKey = null;
            if (mAclinkControlCallback != null) {
                mAclinkControlCallback.onDisConnected(isActiveDisConnected, bleDevice, status);
            }
        }
    };

    /**
     * Shared write callback. Each successful write logs writeResult and the written bytes, and a
     * failed write reaches the caller as onConnectFail.
     */
    public BleWriteCallback mBleWriteCallback = new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int writeResult, int dataType, byte[] data) {
            PrintUtil.printArray("write.seg.." + writeResult, data);
        }

        @Override
        public void onWriteFailure(BleException exception) {
            if (mAclinkControlCallback != null) {
                mAclinkControlCallback.onConnectFail();
            }
        }
    };

    /**
     * Enables indications on the notify characteristic (ac02 for new devices, B002 for old ones).
     * On success it sends the command for the stored mAction, which completes every connect-first
     * path; for most old-device actions it starts with cmd_7. Incoming notifications go through
     * that generation's parseMsg, and each payload is handed to readData.
     */
    private void indicate(final BleDevice bleDevice) {
        String serviceUuid;
        String characteristicUuid;
        if (bleDevice.isNew()) {
            serviceUuid = "0000ACAC-0000-1000-8000-00805f9b34fb";
            characteristicUuid = "0000ac02-0000-1000-8000-00805f9b34fb";
        } else {
            serviceUuid = "8D96A006-0001-64C2-0001-9ACC4838521C";
            characteristicUuid = "8D96B002-0001-64C2-0001-9ACC4838521C";
        }
        BleManager.getInstance().indicate(bleDevice, serviceUuid, characteristicUuid, new BleIndicateCallback() {
            @Override
            public void onIndicateSuccess() {
                // Mirrors the connected branch of each command method. Actions without a case
                // here, such as OpenDoorLong, send nothing.
                switch (mAction) {
                    case Active:

                        if (bleDevice.isNew()) {
                            byte[][] bytes = AclinkNewCmd.cmd_Active(mCmdData);
                            writeData(bleDevice, bytes, 1);
                        } else {
                            byte[][] bytes = AclinkCmd.cmd_Active();
                            writeData(bleDevice, bytes, 1);
                        }
                        break;
                    // The old device needs the key first, so cmd_7 is sent here and readData sends
                    // cmd_get_time when reply 0x07 arrives.
                    case CURTIME:
                        if (!bleDevice.isNew()) {
                            byte[][] bytes = AclinkCmd.cmd_7();
                            writeData(bleDevice, bytes, 7);
                        }
                        break;
                    case InitServerKey:
                        if (!bleDevice.isNew()) {
                            byte[][] bytes = AclinkCmd.setServerKeyCmd(mCmdData);
                            writeData(bleDevice, bytes, 2);
                        }

                        break;
                    case SetName:
                        if (bleDevice.isNew()) {
                            byte[][] bytes = AclinkNewCmd.cmd_SetName(mCmdData);
                            writeData(bleDevice, bytes, 8);
                        }
                        break;
                    case SetServerUrl:
                        if (bleDevice.isNew()) {
                            byte[][] bytes = AclinkNewCmd.cmd_SetServerUrl(mCmdData);
                            writeData(bleDevice, bytes, 11);
                        }
                        break;
                    case SetWifi:
                        if (bleDevice.isNew()) {
                            byte[][] bytes = AclinkNewCmd.cmd_SetWifi(mCmdData);
                            writeData(bleDevice, bytes, 12);
                        } else {
                            byte[][] bytes = AclinkCmd.cmd_7();
                            writeData(bleDevice, bytes, 7);
                        }
                        break;
                    case UpgradeTime:// 要求新设备在此不发送任何数据
                        if (!bleDevice.isNew()) {
                            byte[][] bytes = AclinkCmd.cmd_7();
                            writeData(bleDevice, bytes, 7);
                        }
                        break;
                    case OpenDoor:
                        if (bleDevice.isNew()) {
                            byte[][] bytes = AclinkNewCmd.cmd_opendoor(mCmdData);
                            writeData(bleDevice, bytes, 2);
                        } else {
                            byte[][] bytes = AclinkCmd.cmd_7();
                            writeData(bleDevice, bytes, 7);
                        }
                        break;
                    case OpenDoorV2:
                        if (bleDevice.isNew()) {
                            byte[][] bytes = AclinkNewCmd.cmd_opendoorV2(mCmdData);
                            writeData(bleDevice, bytes, 3);
                        } else {
                            byte[][] bytes = AclinkCmd.cmd_7();
                            writeData(bleDevice, bytes, 7);
                        }
                        break;
                    case GetMsg:
                        if (bleDevice.isNew()) {
                            byte[][] bytes = AclinkNewCmd.cmd_GetMsg(mCmdData);
                            writeData(bleDevice, bytes, 15);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onIndicateFailure(BleException exception) {
                if (mAclinkControlCallback != null) {
                    mAclinkControlCallback.onConnectFail();
                }
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                PrintUtil.printArray("xxxxxcmd..", data);
                // Null or empty payloads returned by the parser are dropped.
                if (bleDevice.isNew()) {
                    AclinkNewCmd.parseMsg(data, payload -> {
                        if (payload != null && payload.length > 0) {
                            readData(bleDevice, payload);
                        }
                    });
                } else {
                    AclinkCmd.parseMsg(data, payload -> {
                        if (payload != null && payload.length > 0) {
                            readData(bleDevice, payload);
                        }
                    });
                }

            }
        });
    }

    /**
     * Decodes one payload with that generation's readCmd and forwards cmdId, errorTimes and value
     * to aclinkControl. For old devices, reply 0x07 also starts the second step: the command for
     * mAction is built with the key now in CMD_7_AesKey and written. Example: openDoor on a
     * disconnected old device goes connect, indicate, cmd_7 (type 7), reply 0x07, then cmd_8 with
     * mCmdData (type 8).
     */
    public void readData(final BleDevice bleDevice, byte[] data) {
        if (bleDevice.isNew()) {
            AclinkNewCmd.readCmd(data, new ReadCallback() {
                @Override
                public void readCallback(byte cmdId, int errorTimes, String value) {
                    if (mAclinkControlCallback != null) {
                        mAclinkControlCallback.aclinkControl(bleDevice, cmdId, errorTimes, value);
                    }
                }
            });
        } else {
            AclinkCmd.readCmd(data, new ReadCallback() {
                @Override
                public void readCallback(byte cmdId, int errorTimes, String value) {
                    // The caller sees the 0x07 reply before the follow-up write starts.
                    if (mAclinkControlCallback != null) {
                        mAclinkControlCallback.aclinkControl(bleDevice, cmdId, errorTimes, value);
                    }
                    switch (cmdId) {
                        case (byte) 0x07:
                            switch (mAction) {
                                case UpgradeTime:
                                    byte[][] upgradeDatas = AclinkCmd.cmd_set_time(mCmdData, AclinkCmd.CMD_7_AesKey);
                                    writeData(bleDevice, upgradeDatas, 5);
                                    break;
                                case OpenDoor:
                                    byte[][] doorDatas = AclinkCmd.cmd_8(mCmdData, AclinkCmd.CMD_7_AesKey);
                                    writeData(bleDevice, doorDatas, 8);
                                    break;

                                case OpenDoorV2:
                                    byte[][] doorV2Datas = AclinkCmd.cmd_9(mCmdData, AclinkCmd.CMD_7_AesKey);
                                    writeData(bleDevice, doorV2Datas, 9);
                                    break;

                                case SetWifi:
                                    byte[][] wifiDatas = AclinkCmd.cmd_wifi(mCmdData, AclinkCmd.CMD_7_AesKey);
                                    writeData(bleDevice, wifiDatas, 11);
                                    break;

                                case CURTIME:
                                    byte[][] timeDatas = AclinkCmd.cmd_get_time(AclinkCmd.CMD_7_AesKey);
                                    writeData(bleDevice, timeDatas, 14);
                                    break;

                                default:
                                    break;
                            }
                            break;

                        default:
                            break;
                    }
                }
            });
        }


    }

    /**
     * Scan lifecycle events forwarded by scan().
     */
    public interface ScanCallback {
        void scanStart();

        void scanResult(BleDevice result);

        void scanStop();
    }

    /**
     * Receives one decoded reply from readCmd.
     */
    public interface ReadCallback {
        void readCallback(byte cmdId, int errorTimes, String value);
    }

    public interface BluetoothStatusCallback {
        /**
         * The third parameter receives the location-permission check from checkBluetoothStatus.
         */
        void isBleDone(boolean isSupportBle, boolean isEnabled, boolean isLocationServiceEnabled);
    }
}
