/*
 * Drives a BLE door-access device through one shared controller: scan reports discovered devices,
 * and openDoor either writes the open command at once on a live connection or connects first.
 * After connecting, each matching service gets an indication subscription; once that succeeds an
 * OpenDoor run writes command 7, and device replies arrive through the indication, pass through
 * AclinkCmd.parseMsg and are decoded by readData, which sends command 8 and finally reports the
 * result. The action, command data and caller callback are single fields overwritten by every
 * active or openDoor call, so only one operation should be in flight at a time.
 */
package com.taltevo.android.vendor.modual.onecard.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.Log;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.module.aclink.main.common.util.PrintUtil;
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

    /**
     * Passed to setSplitWriteNum in init, so it sets the split size BleManager uses for every
     * write made by this controller.
     */
    public static final int DEFAULT_WRITE_DATA_SPLIT_COUNT = 20;

    /**
     * Created lazily by instance(); its constructor runs init(), so BleManager is configured once
     * per controller.
     */
    private static AclinkController instance;
    private final String TAG = AclinkController.class.getSimpleName();
    /**
     * This and the next two fields are set by active or openDoor and read later from asynchronous
     * BLE callbacks; a new call replaces them, so callbacks still pending from an earlier call
     * report to the latest caller and action.
     */
    private AclinkControlCallback mAclinkControlCallback;
    private Action mAction;
    private String mCmdData;

    private final int DEFAULT_SCAN_TIME = 600;
    private final int DEFAULT_MAX_MULTIPLE_DEVICE = 5;
    private final int DEFAULT_OPERATE_TIME = 5000;

    private AclinkController(){
        init();
    }

    /**
     * Not synchronized; the first caller creates the instance, which also initialises BleManager
     * against the application instance.
     */
    public static AclinkController instance() {
        if(instance == null) {
            instance = new AclinkController();
        }
        return instance;
    }

    /**
     * Reports three independent checks in one call: BLE support, adapter enabled and location
     * permission granted; nothing happens when callback is null.
     */
    public void checkBluetoothStatus(Context context, BluetoothStatusCallback callback) {
        if (callback != null) {
            callback.isBleDone(BleManager.getInstance().isSupportBle(context), BleManager.getInstance().isBlueEnable(), PermissionUtils.hasPermissionForLocation(context));
        }
    }

    /**
     * Adapts BleManager scan events to ScanCallback: scanStart, one scanResult per device reported
     * while scanning, and scanStop when the scan ends; the final result list is not forwarded, and
     * the scan rule from init applies.
     */
    public void scan(ScanCallback scanCallback) {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (scanCallback != null) {
                    scanCallback.scanStart();
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (scanCallback != null) {
                    scanCallback.scanResult(bleDevice);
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
     * Must run before any scan or connect: binds BleManager to the application instance, enables
     * logging, caps simultaneous connections at 5, sets an operate timeout of 5000 and registers
     * the scan timeout rule.
     */
    private void init() {
        BleManager.getInstance().init(TaltevoApp.getInstance());
        BleManager.getInstance()
                .enableLog(true)
                .setMaxConnectCount(DEFAULT_MAX_MULTIPLE_DEVICE)
                .setOperateTimeout(DEFAULT_OPERATE_TIME)
                .setSplitWriteNum(DEFAULT_WRITE_DATA_SPLIT_COUNT);
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(DEFAULT_SCAN_TIME)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Records the Active action and callback; the indication and reply handlers below take no step
     * for Active.
     */
    public void active(Context context, BleDevice bleDevice, AclinkControlCallback aclinkControlCallback) {
        mAction = Action.Active;
        mAclinkControlCallback = aclinkControlCallback;
        if (BleManager.getInstance().isConnected(bleDevice)) {

        }
    }

    /**
     * With a live connection, cmd_8 is written immediately using whatever AES key AclinkCmd holds
     * at that moment; otherwise a connection starts, the command-7 round trip runs first, and
     * cmdData waits in mCmdData for the later cmd_8.
     */
    public void openDoor(Context context, BleDevice bleDevice, String cmdData, AclinkControlCallback aclinkControlCallback) {
        mAction = Action.OpenDoor;
        mCmdData = cmdData;
        mAclinkControlCallback = aclinkControlCallback;
        if (BleManager.getInstance().isConnected(bleDevice)) {

            writeData(bleDevice, AclinkCmd.cmd_8(cmdData, AclinkCmd.CMD_7_AesKey), 8);

        } else {
            // Connection results arrive in mBleGattcallback, which continues the sequence.
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }


    public interface BluetoothStatusCallback {
        public void isBleDone(boolean isSupportBLE, boolean isOpenBLE, boolean isOpenLocation);
    }

    /**
     * Only Active and OpenDoor are handled by the switches in this class; other values cause no
     * write.
     */
    public enum Action {
        Active,
        OpenDoor,
        ServerKeySetting,
        DevnameUpdate,
        TimeUpdate,
        UndolistAdd,
        Upgrade,
        WifiSetting,
        CurTimeGetting,
    }

    /**
     * errorCode carries the subType of a CMD_OPEN_DOOR reply and errorMessage is always null from
     * this class; onConnectFail is also called for write and indication failures, so callers
     * cannot tell these apart.
     */
    public interface AclinkControlCallback {
        public void aclinkControl(Action action, int errorCode, String errorMessage);
        public void onConnectFail();
        public void onConnectSuccess(BleDevice bleDevice, int count);
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, int count);
    }

    BleGattCallback mBleGattcallback = new BleGattCallback() {

        @Override
        public void onStartConnect() {
            Log.i("xxxx0000", "......onStartConnect....");

        }

        @Override
        public void onConnectFail(BleException exception) {

            Log.i("xxxx0000", "......onConnectFail...." + exception.toString());
            if (mAclinkControlCallback != null) {
                mAclinkControlCallback.onConnectFail();
            }


        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            Log.i("xxxx0000", "......onConnectSuccess...." + bleDevice.getName() + "..." + bleDevice.getMac() + "..." + status);
            // Subscribes for each service whose UUID matches the new or legacy service id,
            // compared case-insensitively; a device exposing both gets two subscriptions.
            for (BluetoothGattService ser : gatt.getServices()) {
                Log.i("xxxx0000", "......onConnectSuccess00...." + ser.getUuid().toString() + "..." + ser.getUuid().toString().equalsIgnoreCase("0000ACAC-0000-1000-8000-00805f9b34fb") +"..." + ser.getUuid().toString().equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C"));
                if (ser.getUuid().toString().equalsIgnoreCase("0000ACAC-0000-1000-8000-00805f9b34fb") || ser.getUuid().toString().equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")) {
                    indicate(bleDevice);
                }
            }

            // Reported once subscriptions are requested, not once they succeed; the GATT status is
            // passed as the count argument.
            if (mAclinkControlCallback != null) {
                mAclinkControlCallback.onConnectSuccess(bleDevice, status);
            }
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            Log.i("xxxx0000", "......onDisConnected...." + bleDevice.getName() + "..." + bleDevice.getMac() + "..." + status);
            // Clears the static keys held in AclinkCmd so the next connection does not start with
            // keys from this session.
            AclinkCmd.CMD_7_PubKey = null;
            AclinkCmd.CMD_7_PriKey = null;
            AclinkCmd.CMD_7_AesKey = null;
            if (mAclinkControlCallback != null) {
                mAclinkControlCallback.onDisConnected(isActiveDisConnected, bleDevice, status);
            }
        }


    };

    /**
     * Public and shared by all writes; writeData passes the command number through setType before
     * each write. Success is ignored and only a failure reaches the caller, through onConnectFail.
     */
    public BleWriteCallback mBleWriteCallback =  new BleWriteCallback() {

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {


        }

        @Override
        public void onWriteFailure(BleException exception) {
            Log.i("xxxx0000", "......onWriteFailure...." + exception);
            if (mAclinkControlCallback != null) {
                mAclinkControlCallback.onConnectFail();
            }
        }
    };

    /**
     * Picks the service and indicate characteristic from bleDevice.isNew(), which
     * AclinkUtil.isAclink sets from the scan record.
     */
    private void indicate(BleDevice bleDevice) {

        String serviceUUID, characteristictUUID;
        if (bleDevice.isNew()) {
            serviceUUID = "0000ACAC-0000-1000-8000-00805f9b34fb";
            characteristictUUID = "0000ac02-0000-1000-8000-00805f9b34fb";
        } else {
            serviceUUID = "8D96A006-0001-64C2-0001-9ACC4838521C";
            characteristictUUID = "8D96B002-0001-64C2-0001-9ACC4838521C";
        }
       BleManager.getInstance().indicate(
                bleDevice,
                serviceUUID,
                characteristictUUID,
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {
                        Log.i("xxxx0000", "......onServicesDiscovered...onIndicateSuccess.");

                        // Once indications are live, an OpenDoor run starts by writing command 7,
                        // and the reply comes back through onCharacteristicChanged.
                        switch (mAction) {
                            case Active:
                                break;
                            case OpenDoor:
                                writeData(bleDevice, AclinkCmd.cmd_7(), 7);
                                break;
                        }
                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {
                        Log.i("xxxx0000", "......onServicesDiscovered...onIndicateFailure." + exception);
                        if (mAclinkControlCallback != null) {
                            mAclinkControlCallback.onConnectFail();
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.i("xxxx0000", "......onServicesDiscovered...onCharacteristicChanged...." + ((data == null)?0:data.length) + "...");
                        PrintUtil.printArray("xxxx0000.rrr.", data);

                        AclinkCmd.parseMsg(data, new AclinkCmd.ReceiveCallback() {
                            @Override
                            public void onReceive(byte[] bytes) {
                                Log.i("xxxx0000", "......parseMsg...onCharacteristicChanged...." + ((bytes == null)?0:bytes.length) + "...");
                                // Null or empty results from parseMsg are dropped, so readData
                                // only sees non-empty messages.
                                if (bytes != null && bytes.length > 0) {
                                    readData(bleDevice, bytes);
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Targets the write characteristic of the same service chosen in indicate (ac01 or B001 rather
     * than ac02 or B002); each entry of datas is handed to writeEntity as one packet group.
     */
    private void writeData(final BleDevice bleDevice, final byte[][] datas, int  type) {
        String serviceUUID, characteristictUUID;
        if (bleDevice.isNew()) {
            serviceUUID = "0000ACAC-0000-1000-8000-00805f9b34fb";
            characteristictUUID = "0000ac01-0000-1000-8000-00805f9b34fb";
        } else {
            serviceUUID = "8D96A006-0001-64C2-0001-9ACC4838521C";
            characteristictUUID = "8D96B001-0001-64C2-0001-9ACC4838521C";
        }
        BleManager.getInstance().writeEntity(bleDevice, serviceUUID, characteristictUUID, datas, mBleWriteCallback.setType(type));
    }

    public interface ReadCallback {
        public void readCallback(int type, int subType, String text);
    }
    /**
     * Decodes one reply and advances the sequence: a CMD_NEW_USER_CONN reply during OpenDoor sends
     * cmd_8 with the stored command data and current AES key, and a CMD_OPEN_DOOR reply ends the
     * run by reporting subType; other reply types are ignored.
     */
    public void readData(BleDevice bleDevice, byte[] readTest) {

        AclinkCmd.readCmd(readTest, new ReadCallback() {
            @Override
            public void readCallback(int type, int subType, String text) {
                switch (type) {
                    case AclinkCmd.CMD_NEW_USER_CONN:
                        switch (mAction) {
                            case Active:
                                break;
                            case OpenDoor:
                                writeData(bleDevice, AclinkCmd.cmd_8(mCmdData, AclinkCmd.CMD_7_AesKey), 8);
                                break;
                        }
                        break;
                    case AclinkCmd.CMD_OPEN_DOOR:
                        if (mAclinkControlCallback != null) {
                            mAclinkControlCallback.aclinkControl(mAction, subType, null);
                        }
                        break;
                }
            }
        });
    }
}
