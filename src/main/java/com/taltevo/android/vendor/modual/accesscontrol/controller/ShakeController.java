/*
 * Drives shake-to-open door access: a shake starts a Bluetooth LE scan for lock advertisements,
 * matches the locks found against the user's cached door keys, and sends an open-door command to
 * the match. initialize fetches keys from the server into the cache, starts the BLE service and
 * sets up shake detection. onResume and onPause register and unregister the receivers that bring
 * scan results, connection changes and characteristic data back into this class. Results collect
 * in nearbyData until the scan-state callback runs filterKey, and each attempt ends in resetState,
 * which hides progress and restarts shake detection. Connection state is shared through static
 * fields of AccessConstants and CmdHelper.
 */
package com.taltevo.android.vendor.modual.accesscontrol.controller;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.appcompat.app.AlertDialog;
import android.util.Base64;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.bt.common.BleGattService;
import com.taltevo.android.plugin.bt.helper.BleConstants;
import com.taltevo.android.plugin.bt.helper.BleHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.modual.accesscontrol.cache.SyncLogHelper;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessConstants;
import com.taltevo.android.vendor.module.aclink.main.common.model.KeyItem;
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;
import com.taltevo.android.vendor.module.aclink.main.common.model.UserKey;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAesUserKeyRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheAccessControl;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CmdHelper;
import com.taltevo.android.vendor.modual.accesscontrol.utils.DataUtil;
import com.taltevo.android.vendor.module.aclink.main.common.util.PrintUtil;
import com.taltevo.android.vendor.modual.accesscontrol.utils.ShakeListener;
import com.taltevo.android.vendor.modual.onecard.model.ShakeConfig;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserResponse;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Single shared controller; mContext is cast to BaseFragmentActivity for progress handling and to
 * Activity for permission requests, so the Context given to initialize must be both.
 */
public class ShakeController implements CmdHelper.CmdReadResultListener {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ShakeController shakeController;
    private Context mContext;
    //摇一摇
    private ShakeListener mShakeListener = null;
    //震动
    private Vibrator mVibrator;
    //附近门禁设备
    private ArrayList<LockDevice> nearbyData = new ArrayList<LockDevice>();
    /**
     * MAC of the device last passed to openDoor; it is compared on the next openDoor to decide
     * whether to clear the connected flag, and it is used by service discovery, packet writes and
     * onDestroy.
     */
    private String mDeviceAddress;
    /**
     * Set from the server response in loadUserKey, then replaced from the cache each time
     * filterKey runs.
     */
    private UserKey mUserKey;
    /**
     * Device last passed to openDoor; it is reused when result 16 arrives, when services are
     * discovered with command 8 pending, and for the log sync after success.
     */
    private LockDevice mLockDevice;
    /**
     * Built on the first Bluetooth-off broadcast and reused for every later one.
     */
    private AlertDialog mAlertDialog;
    /**
     * Only read and written through isInit and setInit; this class never sets it itself.
     */
    private boolean isInit;


    public static ShakeController getInstance() {
        if (shakeController == null) {
            shakeController = new ShakeController();
        }
        return shakeController;
    }

    /**
     * Keys, BLE service and shake detection start only for a logged-in user; otherwise
     * mShakeListener stays null, so onResume, onPause and the Bluetooth-on handler skip all shake
     * handling.
     */
    public void initialize(Context context) {
        mContext = context;
        if (LocalPreferences.isLoggedIn(mContext)) {
            loadUserKey();
            startBtService();
            startListenVibrator();
        }
    }

    /**
     * Sends a single request with a page size of 300, so only the first page of keys is fetched.
     */
    private void loadUserKey() {
        ListAesUserKeyByUserCommand command = new ListAesUserKeyByUserCommand();
        command.setPageSize(300);
        ListAesUserKeyRequest request = new ListAesUserKeyRequest(mContext, command);
        request.setRestCallback(new RestCallback() {

            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase responseBase) {
                // Each level is null-checked; a null response or key list leaves mUserKey and the
                // cache unchanged.
                if (responseBase!=null){
                    ListAesUserKeyByUserResponse response = ((ListAesUserKeyRestResponse) responseBase).getResponse();
                    if (response!=null){
                        List<AesUserKeyDTO> aesUserKeys = response.getAesUserKeys();
                        if (aesUserKeys!=null){
                            UserKey userKey= new UserKey();
                            ArrayList<KeyItem> items = new ArrayList<>();
                            for (AesUserKeyDTO keyDTO :aesUserKeys){
                                String btName = keyDTO.getHardwareId();
                                String displayName = keyDTO.getDoorName();
                                String key = keyDTO.getSecret();
                                // Missing numeric fields default to 0, so a null in the DTO never
                                // throws during unboxing.
                                byte keyType = keyDTO.getKeyType() == null ? (byte)0 : keyDTO.getKeyType();
                                long endTimeMills = keyDTO.getExpireTimeMs() == null ? 0 : keyDTO.getExpireTimeMs();
                                long doorId = keyDTO.getDoorId() == null ? 0 : keyDTO.getDoorId();
                                long authId = keyDTO.getAuthId() == null ? 0 : keyDTO.getAuthId();
                                long keyId = keyDTO.getId() == null ? 0 : keyDTO.getId();
                                // Entries with no hardware id or no secret are dropped; the
                                // hardware id is stored as the MAC address that filterKey later
                                // compares, ignoring case, with scanned device addresses.
                                if (btName!=null && key!=null){
                                    KeyItem keyItem = new KeyItem();
                                    keyItem.setMacAddress(btName);
                                    keyItem.setDisplayName(displayName);
                                    keyItem.setKey(key);
                                    keyItem.setKeyType(keyType);
                                    keyItem.setDoorId(doorId);
                                    keyItem.setAuthId(authId);
                                    keyItem.setKeyId(keyId);
                                    keyItem.setEndTimeMills(endTimeMills);
                                    items.add(keyItem);
                                }
                            }
                            userKey.setKeyItems(items);
                            // The user id comes from the first DTO even if that entry was dropped;
                            // an empty list gives 0.
                            userKey.setUserId(aesUserKeys.size() > 0 ? aesUserKeys.get(0).getUserId() : 0);
                            mUserKey=userKey;
                            // filterKey reads keys from this cache rather than from mUserKey, so
                            // the fresh set takes effect through this call.
                            CacheAccessControl.cacheDoorkey(mContext,userKey);
                        }

                    }
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            // On error the progress is hidden and nothing else changes, so the previously cached
            // keys stay in use.
            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                ((BaseFragmentActivity) mContext).hideProgress();
                return false;
            }
        });
        // The request is queued with this controller as its tag.
        RestRequestManager.addRequest(request.call(), this);
    }

    private void startBtService() {
        BleHelper.getInstance().startBleService(mContext);
    }

    /**
     * The scan record is turned into a string by DataUtil.reverseByteArrayToString and searched
     * for the service UUID with its dashes removed, so only devices whose converted record
     * contains that text are kept.
     */
    private void bleScanResult(BluetoothDevice device, byte[] record, int rssi) {
        if (device != null && record != null) {
            String originalInfo = DataUtil.reverseByteArrayToString(record);
            String searchKey = "8D96A006-0001-64C2-0001-9ACC4838521C".replace("-", "");
            if (originalInfo != null && originalInfo.contains(searchKey)) {
                LockDevice gizBlueToothDevice = new LockDevice();
                gizBlueToothDevice.setBtName(device.getName());
                gizBlueToothDevice.setDeviceAddress(device.getAddress());
                // RSSI is stored shifted by 200; for example, -70 dBm is stored as 130.
                gizBlueToothDevice.setDeviceRssi(rssi + 200);

                // Duplicate filtering depends on LockDevice.equals, so repeated advertisements
                // from one lock add only one entry if equals compares devices.
                if (!nearbyData.contains(gizBlueToothDevice)) {
                    nearbyData.add(gizBlueToothDevice);
                }
            }
        }
    }

    /**
     * If location permission is missing it is requested, but the scan starts at once in either
     * case, without waiting for the grant result.
     */
    public void checkScan() {
        if (!PermissionUtils.hasPermissionForLocation(mContext)) {
            PermissionUtils.requestPermissions((Activity) mContext, PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
        }
        scanDevice();
    }

    /**
     * Each call replaces the scan listener; filterKey runs only when the reported state equals 2,
     * after a scan lasting AccessConstants.SHAKE_SCAN_PERIOD.
     */
    private void scanDevice() {
        BleHelper.getInstance().setBleScanListener(new BleHelper.BleScanListener() {
            @Override
            public void bleScanStateResult(int state) {
                if (state == 2) {
                    filterKey();
                }
            }
        });
        BleHelper.getInstance().scanDevice(true, AccessConstants.SHAKE_SCAN_PERIOD, null);

    }

	/**
	 * Resolves scanned devices to at most one door: no device found, no cached keys, or no
	 * matching key each end with a toast; one match opens the door directly; several matches open
	 * AccesscontrolActivity. When called straight from onShake on a live connection, nearbyData
	 * still holds the previous scan's devices.
	 */
	private void filterKey(){
        if (nearbyData.size() == 0) {
            ((BaseFragmentActivity) mContext).hideProgress();
            resetState("未搜索到门禁设备");
        } else {
            // Reloads keys from the cache on every call, so keys saved by loadUserKey are picked
            // up here.
            mUserKey = CacheAccessControl.loadCacheDoorkey(mContext);
            if(mUserKey!=null && mUserKey.getKeyItems()!=null && mUserKey.getKeyItems().size()!=0) {
                Iterator<LockDevice> iter = nearbyData.iterator();
                while (iter.hasNext()) {
                    LockDevice gizBlueToothDevice = iter.next();
                    // All keys are checked with no break, so if two keys share a MAC address the
                    // last one wins.
                    for (int i = 0, size = mUserKey.getKeyItems().size(); i < size; i++) {
                        if (gizBlueToothDevice.getDeviceAddress().equalsIgnoreCase(mUserKey.getKeyItems().get(i).getMacAddress())) {
                            gizBlueToothDevice.setDeviceKey(mUserKey.getKeyItems().get(i).getKey());
                            gizBlueToothDevice.setDoorId(mUserKey.getKeyItems().get(i).getDoorId());
                            gizBlueToothDevice.setAuthId(mUserKey.getKeyItems().get(i).getAuthId());
                            gizBlueToothDevice.setKeyId(mUserKey.getKeyItems().get(i).getKeyId());
                            gizBlueToothDevice.setKeyType(mUserKey.getKeyItems().get(i).getKeyType());
                        }
                    }
                    // Devices without a matching key are removed through the iterator, which
                    // avoids a ConcurrentModificationException while looping.
                    if (gizBlueToothDevice.getDeviceKey() == null) {
                        iter.remove();
                    }
                }
                if (nearbyData.size() == 0) {
                    resetState("没有本门禁钥匙");
                } else if (nearbyData.size() == 1) {
                    openDoor(nearbyData.get(0));
                } else {
                    // With several candidates the choice is left to AccesscontrolActivity;
                    // resetState(null) restarts shake detection without a toast.
                    AccesscontrolActivity.actionActivity(mContext,"",2,1);
                    resetState(null);
                }
            }else{
                resetState("您没有门禁钥匙");
            }
        }
	}

    /**
     * Does nothing for a null device or a null MAC; otherwise it records the target and sends
     * command 8 with the Base64-decoded key as its payload.
     */
    public void openDoor(LockDevice lockDevice){
        if (lockDevice != null) {
            String blueToothMac = lockDevice.getDeviceAddress();
            String blueToothKey = lockDevice.getDeviceKey();
            if (blueToothMac != null) {
                // 改变连接状态
                if (mDeviceAddress != null && !(blueToothMac.equals(mDeviceAddress))) {
                    // 如果要连接上一次以外的设备，需要重新连接
                    AccessConstants.isConnectDevice = false;
                }
                mLockDevice = lockDevice;
                mDeviceAddress = blueToothMac; // 保存最后选择的MAC地址
                // 直接开门
                ELog.i("sendCmd.cmd_open_door.", mDeviceAddress + "...." + blueToothKey);
                CmdHelper.getInstance().sendCmd(blueToothMac, 8, (byte) 0, Base64.decode(blueToothKey, Base64.DEFAULT));
                // Registers this controller for results; cmdReadResult only acts on command 8
                // replies.
                CmdHelper.getInstance().setCmdReadResultListener(this);
            }
        }
    }

    /**
     * Also resets nearbyData to a fresh list; shake detection begins only when start is called
     * from onResume or resetState.
     */
    private void startListenVibrator() {
        nearbyData = new ArrayList<LockDevice>();
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        mShakeListener = new ShakeListener(mContext);
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
				ShakeConfig config = SharedPreferenceManager.getShakeConfig(mContext);
				// Shakes are ignored unless a stored config exists and has shaking enabled.
				if(config != null && config.isShake()){
					((BaseFragmentActivity) mContext).showProgress("正在开门");
					// Without a connection the device list is cleared and a new scan starts; with
					// a connection the last scan's list is filtered again without scanning.
					if (!AccessConstants.isConnectDevice) {
						nearbyData.clear();
						checkScan();
					} else {
                        filterKey();
					}
					// Detection stays stopped for the whole attempt, so extra shakes cannot start
					// overlapping attempts; resetState starts it again.
					mShakeListener.stop();
					// Pattern alternates off and on in milliseconds: wait 500, vibrate 200, wait
					// 500, vibrate 200; -1 means it does not repeat.
					mVibrator.vibrate(new long[]{500, 200, 500, 200}, -1);
				}
            }
        });
    }

    /**
     * Only successful sends of command 8 are handled: result 0 plays the door sound and syncs the
     * log for mLockDevice, 16 sends the open command again, and the listed failure codes end the
     * attempt with their toast. Any other result does nothing, so progress stays on screen until a
     * disconnect or another event calls resetState.
     */
    @Override
    public void cmdReadResult(int send, int result, byte cmd, byte slaveAddr, Object obj) {
        if (send == 0) {// 发送OK
            switch (cmd) {
                case 8:
                    switch (result) {
                        case 0:
                            //开门成功
                            resetState("开门成功");
                            MediaPlayer player = MediaPlayer.create(mContext,
                                    R.raw.opendoor);
                            player.setLooping(false);
                            player.start();
                            new SyncLogHelper(mContext).syncLog(mLockDevice);
                            break;
                        case 16:
                            openDoor(mLockDevice);
                            break;
                        case 261:
                            resetState("开门失败,钥匙过期");
                            break;
                        case 1024:
                            resetState("开门失败，钥匙非法");
                            break;
                        case 1025:
                            resetState("开门失败，钥匙类型非法");
                            break;
                        case 1026:
                            resetState("开门失败，kid非法");
                            break;
                        case 1027:
                            resetState("开门失败，校验失败");
                            break;
                    }
                    break;
            }
        }


    }

    /**
     * Common end of every attempt; a null message skips the toast, and the vibration and shake
     * steps are skipped if startListenVibrator never ran.
     */
    private void resetState(String msg) {
        if (msg != null) {
            ToastManager.showToastShort(mContext, msg);
        }
        ((BaseFragmentActivity) mContext).hideProgress();
        if (mVibrator != null) {
            mVibrator.cancel();
        }
        if (mShakeListener != null) {
            mShakeListener.start();
        }
    }
	
	public boolean isInit() {
		return isInit;
	}

	public void setInit(boolean isInit) {
		this.isInit = isInit;
	}

    /**
     * Turns BLE service broadcasts into calls on this controller; it is active only between
     * onResume and onPause.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.taltevo.android.plugin.bt.no_bt_adapter":
                    ToastManager.showToastShort(mContext, "您的手机没有蓝牙模块");
                    break;
                case "com.taltevo.android.plugin.bt.not_supported":
                    ToastManager.showToastShort(mContext, "您的手机不支持Ble");
                    break;
                case "com.taltevo.android.plugin.bt.device_found":
                    Bundle bundle = intent.getExtras();
                    BluetoothDevice device = bundle.getParcelable("DEVICE");
                    // Bundle.getInt returns 0 if the RSSI extra is missing.
                    int rssi = bundle.getInt(BluetoothDevice.EXTRA_RSSI);
                    byte[] scanRecord = bundle.getByteArray("SCAN_RECORD");
                    bleScanResult(device, scanRecord, rssi);
                    break;
                case "com.taltevo.android.plugin.bt.gatt_connected":
                    //已经连接到设备
                    ELog.i("device...", "Device connected...");
                    // A new connection also clears the stored aesRandomKey.
                    AccessConstants.isConnectDevice = true;
                    AccessConstants.aesRandomKey = null;
                    break;
                case "com.taltevo.android.plugin.bt.gatt_disconnected":
                    //连接断开
                    AccessConstants.isConnectDevice = false;
                    CmdHelper.openDoorIsWorking = false;
                    ELog.i("device...", "Device disconnected...");
                    resetState(null);
                    break;
                // Once services are discovered, the service whose UUID matches ignoring case is
                // found, indications are enabled on the B002 characteristic, and, if command 8 is
                // pending, the open command is sent again to mLockDevice.
                case "com.taltevo.android.plugin.bt.service_discovered":
                    ELog.i("device...", "Device serviceDiscovered...");
                    if (mDeviceAddress != null) {
                        List<BleGattService> gattServices = BleHelper.getInstance().getServices(mDeviceAddress);
                        if (gattServices != null) {
                            for (BleGattService gattService : gattServices) {
                                if (gattService.getUuid().toString().equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")) {
                                    if (mDeviceAddress != null) {
                                        BleHelper.getInstance().listenIndicationChange(mDeviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B002-0001-64C2-0001-9ACC4838521C");
                                    } else {
                                        Toast.makeText(mContext, "listenIndicationChange.....MAC地址为空", Toast.LENGTH_SHORT).show();
                                    }
                                    ELog.i("device...", "Device serviceDiscovered..." + AccessConstants.curCmd);
                                    if (AccessConstants.curCmd == 8) {
                                        // 直接开门
                                        openDoor(mLockDevice);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    break;
                // Read and change events are handled the same way: the raw value is logged, then
                // CmdHelper parses and processes it.
                case "com.taltevo.android.plugin.bt.characteristic_read":
                case "com.taltevo.android.plugin.bt.characteristic_changed":
                    Bundle extras = intent.getExtras();
                    byte[] data = extras.getByteArray("VALUE");

                    PrintUtil.printArray("read..rr...", data);
                    CmdHelper.getInstance().readCmd(CmdHelper.getInstance().parseMsg(data));
                    break;
                // Each write acknowledgement sends the next packet of CmdHelper.writeData to the
                // B001 characteristic and advances the index, so packets go out one at a time
                // until the index reaches the array length.
                case "com.taltevo.android.plugin.bt.characteristic_write":
                    if (CmdHelper.writeData != null) {
                        if (CmdHelper.nextWritePackageIndex < CmdHelper.writeData.length) {
                            try {
                                BleHelper.getInstance().writeData(CmdHelper.writeData[CmdHelper.nextWritePackageIndex], mDeviceAddress, "8D96A006-0001-64C2-0001-9ACC4838521C", "8D96B001-0001-64C2-0001-9ACC4838521C");
                                CmdHelper.nextWritePackageIndex++;

                            } catch (Exception e) {
                                // If a write throws, the connection state and random key are
                                // cleared and the current command is sent again with a null
                                // payload.
                                AccessConstants.isConnectDevice = false;
                                AccessConstants.aesRandomKey = null;
                                CmdHelper.getInstance().sendCmd(mDeviceAddress, AccessConstants.curCmd, (byte) 0, null);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Registers the Bluetooth on/off receiver and the BLE event receiver; registration errors are
     * printed and not rethrown.
     */
    public void onResume() {
        if (mContext != null) {
            try {
                mContext.registerReceiver(
                        btStateBroadcastReceiver,
                        new IntentFilter(
                                BluetoothAdapter.ACTION_STATE_CHANGED));
                mContext.registerReceiver(broadcastReceiver,
                        BleConstants.getIntentFilter());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mShakeListener != null) {
            mShakeListener.start();
        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; the catch
     * keeps onPause from failing in that case.
     */
    public void onPause() {
        if (mContext != null) {
            try {
                mContext.unregisterReceiver(btStateBroadcastReceiver);
                mContext.unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mShakeListener != null) {
            mShakeListener.stop();
        }

    }

    /**
     * Stops shake detection, disconnects the last targeted device if there is one, and stops the
     * BLE service.
     */
    public void onDestroy() {
        if (mShakeListener != null)
            mShakeListener.stop();
        if (mDeviceAddress != null) {
            AccessConstants.isConnectDevice = false;
            BleHelper.getInstance().disconnectBleDevice(mDeviceAddress);
        }
        BleHelper.getInstance().stopBleService(mContext);
    }

    /**
     * A missing state extra reads as 0 and falls through to default.
     */
    private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int btState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (btState) {
                case BluetoothAdapter.STATE_OFF:
                    // The dialog is built only once; its positive button asks the system to turn
                    // Bluetooth on, and its negative button only closes it.
                    if (mAlertDialog == null) {
                        mAlertDialog = new AlertDialog.Builder(mContext).setTitle("提示").setMessage("若要使用门禁功能，请先打开蓝牙").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mContext.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                            }
                        }).create();
                    }
                    mAlertDialog.show();
                    break;
                // 蓝牙开启
                case 12:
                    if (mShakeListener != null) {
                        nearbyData.clear();
                        checkScan();
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
