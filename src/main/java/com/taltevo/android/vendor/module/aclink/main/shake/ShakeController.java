/*
 * Opens a nearby Bluetooth door lock when the phone is shaken, using door keys fetched from the
 * server and cached locally. initialize reads the stored shake config and, when the user is logged
 * in and shaking is enabled, loads the cached keys, refreshes them from the server and creates the
 * shake listener. A shake shows progress, vibrates, stops the listener and starts a scan. Scan
 * results fill nearbyData, and when the scan stops matchKey pairs devices with keys and either
 * opens one door or opens the door list screen. Outcomes such as a finished door command, a failed
 * connection or an empty scan end in resetState, which hides progress and restarts the listener so
 * the next shake is heard.
 */
package com.taltevo.android.vendor.module.aclink.main.shake;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserResponse;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAesUserKeyRequest;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.bluetooth.cache.SyncLogHelper;
import com.taltevo.android.vendor.module.aclink.main.common.model.KeyItem;
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;
import com.taltevo.android.vendor.module.aclink.main.common.model.UserKey;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.main.shake.model.ShakeConfig;
import com.taltevo.android.vendor.module.aclink.main.shake.util.ShakeListener;
import com.taltevo.android.vendor.module.aclink.main.shake.util.SharedPreferenceManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 摇门禁控制类
 */

public class ShakeController implements AclinkController.AclinkControlCallback{

    /**
     * Single shared instance, created lazily by getInstance; the choose screen reaches the same
     * controller through it to apply a new config.
     */
    public static ShakeController shakeController;
    /**
     * Host screen. resetState, openDoor and the key request's error path cast it to
     * BaseFragmentActivity, and checkScan casts it to Activity, so it must be an activity of that
     * type.
     */
    public Context mContext;
    /**
     * Keys of the user: first the cached copy, then the rebuilt one when the server list arrives;
     * matchKey reads it to find each device's secret.
     */
    public UserKey mUserKey;
    /**
     * Device of the last door command sent, kept so a successful open can sync its log.
     */
    public LockDevice mLockDevice;


    public ShakeListener mShakeListener = null;
    public Vibrator mVibrator;
    /**
     * True between scanStart and scanStop, so a shake during a running scan does not start a
     * second one.
     */
    public boolean isScanning = false;
    public boolean isInit;

    /**
     * Locks found in the current scan. startListenVibrator creates it, each scan start clears it,
     * and matchKey trims it to devices the user holds a key for.
     */
    public ArrayList<LockDevice> nearbyData;

    /**
     * Handles the reply to a door command. Only command codes 8 and 9 are acted on, and the device
     * is disconnected before the result is reported.
     */
    @Override
    public void aclinkControl(BleDevice bleDevice, byte cmdTX, int result, String errString) {
        // 8 / 9: open door commands (v1 / v2)
        if ((cmdTX == 8) ||
                (cmdTX == 9)){
            if (null != bleDevice) {
                AclinkController.instance().disconnectDevice(bleDevice);
            }

            // Result 0 is success, and each other listed code maps to its own failure toast; for
            // any other result this method does nothing further.
            switch (result) {
                case 0:
                    resetState("开门成功");
                    // On success the door sound plays once, then the access log of mLockDevice,
                    // set by openDoor, is synced.
                    MediaPlayer player = MediaPlayer.create(mContext, R.raw.zl_opendoor);
                    player.setLooping(false);
                    player.start();
                    new SyncLogHelper(mContext).syncLog(mLockDevice);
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
                default:

                    break;
            }
        }
    }

    /**
     * Turns an Aclink scan hit into a LockDevice; contains relies on LockDevice equality to keep
     * one entry per device.
     */
    private void bleScanResult(BleDevice bluetoothDevice) {
        if (null != bluetoothDevice) {
            LockDevice info = new LockDevice();
            info.setBtName(bluetoothDevice.getName());
            info.setDeviceAddress(bluetoothDevice.getMac());
            // The signal strength is shifted by 200, so a reading of -60 is stored as 140.
            info.setDeviceRssi(bluetoothDevice.getRssi() + 200);

            info.setBleDevice(bluetoothDevice);

            if (!nearbyData.contains(info)) {
                nearbyData.add(info);
            }
        }

    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static ShakeController getInstance() {
        if (shakeController == null) {
            shakeController = new ShakeController();
        }
        return shakeController;
    }

    public ShakeController() {

    }

    /**
     * These three lifecycle hooks are meant to be called from the host screen to restart or stop
     * shake detection; they do nothing until startListenVibrator has created the listener.
     */
    public void onResume() {
        if (mShakeListener != null) {
            mShakeListener.start();
        }
    }

    public void onPause() {
        if (this.mShakeListener != null) {
            this.mShakeListener.stop();
        }
    }

    public void onDestroy() {
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
    }

    /**
     * initialize reloads the config from SharedPreferenceManager, so the field set here is
     * replaced by the stored value; the choose screen saves the config before calling this.
     */
    public void setShakeConfig(Context context, ShakeConfig shakeConfig) {
        this.shakeConfig = shakeConfig;
        initialize(context);
    }

    /**
     * Must run before any shake handling, because it sets mContext and, when shaking is enabled,
     * creates nearbyData, the vibrator and the listener. If the user is logged out, the config is
     * missing or shaking is off, it only stops an existing listener.
     */
    public void initialize(Context context) {
        mContext = context;
        shakeConfig = SharedPreferenceManager.getShakeConfig(mContext);

        if (LocalPreferences.isLoggedIn(mContext) && shakeConfig != null && shakeConfig.isShake()) {
            // The cached keys are used until the server reply replaces them, so a shake right
            // after start still has keys.
            mUserKey = CacheAccessControl.loadCacheDoorkey(mContext);
            loadUserKey();
            startListenVibrator();
        } else {
            if (mShakeListener != null) {
                mShakeListener.stop();
            }

        }
    }

    /**
     * The permission request is asynchronous, so the scan below starts whether or not permission
     * has been granted yet.
     */
    public void checkScan() {
        if (!PermissionUtils.hasPermissionForLocation(mContext)) {
            PermissionUtils.requestPermissions((Activity) mContext, PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION);
        }

        // Skipped while a scan runs; that scan's scanStop will match keys and reset the state.
        if (!isScanning) {
            scanDevice();
        }
    }


    /**
     * Fetches up to 300 keys of the user, rebuilds mUserKey from them and caches the result. A
     * null response, body or key list leaves the current keys in place.
     */
    private void loadUserKey() {
        final ListAesUserKeyByUserCommand cmd = new ListAesUserKeyByUserCommand();
        cmd.setPageSize(300);

        ListAesUserKeyRequest request = new ListAesUserKeyRequest(mContext, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase response) {
                if (null != response) {
                    ListAesUserKeyByUserResponse restResponse = ((ListAesUserKeyRestResponse) response).getResponse();
                    if (null != restResponse) {
                        List<AesUserKeyDTO> keys = restResponse.getAesUserKeys();
                        if (null != keys) {

                            UserKey bendi = new UserKey();
                            ArrayList<KeyItem> keyItems = new ArrayList<>();
                            for (AesUserKeyDTO userKeyDTO : keys) {

                                String macAddress = userKeyDTO.getHardwareId();
                                String doorName = userKeyDTO.getDoorName();
                                String key = userKeyDTO.getSecret();
                                // Missing numeric fields default to 0 instead of failing.
                                byte keyType = (null == userKeyDTO.getKeyType() ? 0 : userKeyDTO.getKeyType());

                                long endTimeMills = (null == userKeyDTO.getExpireTimeMs() ? 0 : userKeyDTO.getExpireTimeMs());
                                long doorId = (null == userKeyDTO.getDoorId() ? 0 : userKeyDTO.getDoorId());
                                long authId = (null == userKeyDTO.getAuthId() ? 0 : userKeyDTO.getAuthId());
                                long keyId = (null == userKeyDTO.getId() ? 0 : userKeyDTO.getId());

                                // Entries without a hardware id or secret are dropped, because
                                // matchKey matches by address and needs the secret to open the
                                // door.
                                if (macAddress != null && key != null) {
                                    KeyItem keyItem = new KeyItem();
                                    keyItem.setMacAddress(macAddress);
                                    keyItem.setDisplayName(doorName);
                                    keyItem.setKey(key);
                                    keyItem.setKeyType(keyType);
                                    // The driver comes from the response, not from the entry, so
                                    // every key item in one reply gets the same driver type.
                                    keyItem.setDriver(restResponse.getDriver());

                                    keyItem.setDoorId(doorId);
                                    keyItem.setAuthId(authId);
                                    keyItem.setKeyId(keyId);
                                    keyItem.setEndTimeMills(endTimeMills);

                                    keyItems.add(keyItem);
                                }

                            }
                            bendi.setKeyItems(keyItems);
                            // The user id is taken from the first entry; an empty list gives 0 and
                            // an empty key list.
                            bendi.setUserId(keys.size() > 0 ? keys.get(0).getUserId() : 0);
                            mUserKey = bendi;
                            CacheAccessControl.cacheDoorkey(mContext, bendi);
                        }
                    }
                }

                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                ((BaseFragmentActivity) mContext).hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });

        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Pairs scanned locks with the user's keys by MAC address, ignoring case, and copies the key
     * data onto each device. Devices left without a key are removed through the iterator while
     * walking the list. The configured shake door then takes priority; otherwise a single
     * remaining device is opened, and two or more open the door list screen. For example, three
     * devices of which two have keys, neither being the configured one, lead to the list screen.
     */
    private void matchKey() {
        if ((null == mUserKey) || (null == mUserKey.getKeyItems()) || (mUserKey.getKeyItems().size() == 0)) {
            resetState("您没有门禁钥匙");
            return;
        }

        LockDevice shakeDevice = null;
        Iterator iterator = nearbyData.iterator();

        while (iterator.hasNext()) {
            LockDevice device = (LockDevice) iterator.next();
            ArrayList<KeyItem> keyItems = mUserKey.getKeyItems();

            if (keyItems != null && keyItems.size() > 0) {
                int size = keyItems.size();

                for (int i = 0; i < size; i++) {
                    // If several key items share an address, the last one overwrites the device's
                    // key data.
                    if ((device.getDeviceAddress()).equalsIgnoreCase(keyItems.get(i).getMacAddress())) {
                        device.setDeviceKey((keyItems.get(i).getKey()));
                        device.setDoorId((keyItems.get(i).getDoorId()) );
                        device.setAuthId((keyItems.get(i).getAuthId()));
                        device.setKeyId((keyItems.get(i).getKeyId()));
                        device.setKeyType((keyItems.get(i).getKeyType()));
                        device.setDriverType((keyItems.get(i).getDriver()));

                        // The device whose address equals the MAC in the shake config is preferred
                        // over the others.
                        String shakeAddress = shakeConfig.getMacAddress();
                        if (null != shakeAddress && device.getDeviceAddress().equalsIgnoreCase(shakeAddress)) {
                            shakeDevice = device;
                        }
                    }
                }
            }

            // A device still without a key is removed, so nearbyData ends up holding only devices
            // with a key.
            if (device.getDeviceKey() == null) {
                iterator.remove();
            }
        }

        if (nearbyData.size() == 0) {
            resetState("您没有附近门禁钥匙");
        } else {
            if (null != shakeDevice) {
                openDoor(shakeDevice);
            } else {
                if (nearbyData.size() == 1) {
                    openDoor(nearbyData.get(0));
                } else {
                    // With several candidates the user picks on the list screen; the state is
                    // reset without a message so the next shake is heard.
                    AccesscontrolActivity.actionActivity(mContext, "", 2, 1);
                    resetState(null);
                }

            }
        }
    }

    /**
     * Ends a shake attempt: it shows an optional toast, hides progress, stops vibration and
     * restarts the listener. It uses mVibrator and mShakeListener directly, so startListenVibrator
     * must have run, and mContext must be a BaseFragmentActivity.
     */
    private void resetState(String message) {
        if (null != message) {
            ToastManager.showToastShort(mContext, message);
        }

        ((BaseFragmentActivity) mContext).hideProgress();
        mVibrator.cancel();
        mShakeListener.start();
    }

    public ShakeConfig shakeConfig;

    /**
     * Runs one scan through AclinkController. scanStart clears the previous results, scanResult
     * keeps only Aclink devices, and scanStop chooses between the "no device" toast and matchKey.
     */
    private void scanDevice() {
        AclinkController.instance().scan(new AclinkController.ScanCallback() {
            @Override
            public void scanStart() {
                isScanning = true;
                nearbyData.clear();
            }

            @Override
            public void scanStop() {
                if (nearbyData.size() == 0) {
                    resetState("未搜索到门禁设备");
                } else {
                    matchKey();
                }

                isScanning = false;
            }

            @Override
            public void scanResult(BleDevice bleDevice) {
                if (AclinkUtil.isAclink(bleDevice)) {
                    bleScanResult(bleDevice);
                }
            }
        });
    }

    /**
     * Each call builds a new nearbyData list, vibrator handle and listener, so the scan list is
     * emptied and shake handling is bound to the current mContext.
     */
    private void startListenVibrator() {
        nearbyData = new ArrayList<>();
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        mShakeListener = new ShakeListener(mContext);


        // 设置摇一摇监听
        mShakeListener.setOnShakeListener(() -> {
            String aa = shakeConfig + "..." + shakeConfig.isShake() + "..." + shakeConfig.getMacAddress();

            ((BaseFragmentActivity) mContext).showProgress("正在开门");
            checkScan();
            // The listener is stopped so further shakes are ignored until resetState restarts it.
            mShakeListener.stop();
            // The pattern waits 500 ms, vibrates 200 ms, waits 500 ms and vibrates 200 ms; -1
            // plays it once without repeating.
            mVibrator.vibrate(new long[]{500, 200, 500, 200}, -1);

        });
    }

    /**
     * Sends the open command that matches the device's driver type, with this controller as
     * callback, so the result arrives in aclinkControl. A null device does nothing, and a device
     * without a BleDevice only shows a toast.
     */
    public void openDoor(final LockDevice info) {
        if (info != null) {
            String deviceKey = info.getDeviceKey();
            String driverType = info.getDriverType();

            BleDevice bleDevice = info.getBleDevice();
            if (null != bleDevice) {
                // Stored before the command is sent so aclinkControl can sync this device's log on
                // success.
                mLockDevice = info;
                ELog.i("sendCmd.cmd_open_door.", bleDevice.getMac() + "...." + deviceKey + "..." + driverType + "..." + bleDevice);

                // A null driver type falls back to the v1 open command; an unknown driver type
                // sends nothing and resets the shake state.
                if ((driverType == null) ||
                        (driverType.toLowerCase().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode()))) {
                    ((BaseFragmentActivity) mContext).showProgress("正在开门");

                    AclinkController.instance().openDoor(info.getBleDevice(), deviceKey, this);
                } else if (driverType.toLowerCase().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                    ((BaseFragmentActivity) mContext).showProgress("正在开门");
                    AclinkController.instance().openDoorV2(info.getBleDevice(), deviceKey, this);
                } else {
                    resetState(null);
                }
            } else {
                ToastManager.showToastShort(mContext, "开门设备为null");
            }
        }

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, int i) {

    }

    /**
     * A failed connection ends the attempt without a message so shaking works again.
     */
    @Override
    public void onConnectFail() {
        resetState(null);
    }

    /**
     * A reported disconnect ends the attempt without a message.
     */
    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, int i) {
        resetState(null);
    }
}
