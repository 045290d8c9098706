/*
 * Finds nearby Bluetooth door locks that the user holds keys for, and fetches those keys from the
 * server with a cached fallback, publishing each result through LiveData. getBleDevices starts a
 * scan through AclinkController. Each accepted device passes through bleScanResult into the shared
 * mLockDevices list. When the scan stops, those devices are matched against the given KeyItem
 * list, and the matches go to mDevices and then to the caller. listAesUserKeyByUser loads the
 * cached key response first, sends a key-list request, and publishes the cached or the live
 * response depending on which request callback fires.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.taltevo.aclink.rest.aclink.DoorAuthType;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAesUserKeyRequest;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.main.common.model.KeyItem;
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;


import org.apache.commons.collections4.CollectionUtils;

/**
 * Kept as one instance in INSTANCE, through which the scan callback reaches bleScanResult.
 */
public final class BluetoothDataRepository {

    public static final BluetoothDataRepository INSTANCE = new BluetoothDataRepository();

    /**
     * Every scanned device that AclinkUtil.isAclink accepted during the current scan, before
     * matching against keys; emptied in scanStart.
     */
    public static final ArrayList<LockDevice> mLockDevices = new ArrayList<>();

    /**
     * Devices from mLockDevices that were paired with a usable key, with the key data copied in;
     * this same list object is the data of the SUCCESS resource, so the next scanStart empties
     * what an earlier observer received.
     */
    public static final ArrayList<LockDevice> mDevices = new ArrayList<>();

    /**
     * Returns a LiveData that gets one value when the scan stops, or at once if there are no keys;
     * an empty key list publishes LOADING with a message and starts no scan.
     */
    public final LiveData<com.taltevo.android.vendor.module.aclink.vo.Resource<ArrayList<LockDevice>>> getBleDevices(final ArrayList<KeyItem> resource) {
        Intrinsics.checkParameterIsNotNull(resource, "resource");
        final MutableLiveData<com.taltevo.android.vendor.module.aclink.vo.Resource<ArrayList<LockDevice>>> data = new MutableLiveData<>();
        if (CollectionUtils.isEmpty(resource)) {
            data.setValue(new com.taltevo.android.vendor.module.aclink.vo.Resource(Status.LOADING, null, "您还没有蓝牙开门钥匙，请联系客服"));
        } else {
            AclinkController.instance().scan(new AclinkController.ScanCallback() {

                @Override
                public void scanResult(final BleDevice bleDevice) {
                    Intrinsics.checkParameterIsNotNull(bleDevice, "bleDevice");
                    // Devices that AclinkUtil rejects never reach mLockDevices.
                    if (AclinkUtil.isAclink(bleDevice)) {
                        INSTANCE.bleScanResult(bleDevice, resource);
                    }
                }

                @Override
                public void scanStart() {
                    // Resets both shared lists so devices from a previous scan are not matched
                    // again.
                    mLockDevices.clear();
                    mDevices.clear();
                }

                @Override
                public void scanStop() {
                    // When no accepted device was seen, the result is ERROR with the not-found
                    // message.
                    if (CollectionUtils.isEmpty(mLockDevices)) {
                        data.setValue(new com.taltevo.android.vendor.module.aclink.vo.Resource(Status.ERROR, null, "附近未找到授权的蓝牙门禁"));
                    } else {
                        // Pairs each found device with the first key whose MAC equals the device
                        // address ignoring case and whose key string is non-empty, provided the
                        // device type is still 5. The break stops at that first key, so a device
                        // is added at most once. For example, a key with AA:BB:.. pairs with a
                        // device at aa:bb:.., but a device whose name contains "aclink" got type 6
                        // in bleScanResult and is never paired.
                        for (final LockDevice lockDevice : mLockDevices) {
                            for (KeyItem keyItem : resource) {
                                Intrinsics.checkExpressionValueIsNotNull(keyItem, "keyItem");
                                if (!Utils.isNullString(keyItem.getMacAddress())) {
                                    Intrinsics.checkExpressionValueIsNotNull(lockDevice, "lockDevice");
                                    if (!Utils.isNullString(lockDevice.getDeviceAddress())) {
                                        if (StringsKt.equals(keyItem.getMacAddress(), lockDevice.getDeviceAddress(), true) && !Utils.isNullString(keyItem.getKey()) && lockDevice.getDeviceType() == 5) {
                                            lockDevice.setDisplayName(keyItem.getDisplayName());
                                            lockDevice.setDoorId(keyItem.getDoorId());
                                            lockDevice.setAuthId(keyItem.getAuthId());
                                            lockDevice.setKeyId(keyItem.getKeyId());
                                            lockDevice.setKeyType(keyItem.getKeyType());
                                            lockDevice.setDeviceKey(keyItem.getKey());
                                            lockDevice.setDriverType(keyItem.getDriver());
                                            lockDevice.setOwnerName(keyItem.getOwnerName());
                                            // A visitor key sets device type 3 and any other key
                                            // sets 2, replacing the scan-time value 5.
                                            if (keyItem.getKeyType() == DoorAuthType.LINGLING_VISITOR.getCode()) {
                                                lockDevice.setDeviceType((byte) 3);
                                            } else {
                                                lockDevice.setDeviceType((byte) 2);
                                            }
                                            lockDevice.setStartTimeMills(keyItem.getStartTimeMills());
                                            lockDevice.setEndTimeMills(keyItem.getEndTimeMills());
                                            mDevices.add(lockDevice);
                                            break;
                                        }
                                    }
                                }
                            }

                        }

                        // Devices that were found but never paired with a key give the same ERROR
                        // as finding none.
                        if (CollectionUtils.isEmpty(mDevices)) {
                            data.setValue(new com.taltevo.android.vendor.module.aclink.vo.Resource(Status.ERROR, null, "附近未找到授权的蓝牙门禁"));
                        } else {
                            // SUCCESS carries the static mDevices list itself, with an empty
                            // message.
                            data.setValue(new com.taltevo.android.vendor.module.aclink.vo.Resource(Status.SUCCESS, mDevices, ""));
                        }
                    }
                }
            });

        }
        return data;
    }

    /**
     * Turns one scanned device into a LockDevice holding its name, address, lock version, RSSI and
     * the device itself, then stores it in mLockDevices. The display name comes from the key whose
     * MAC matches the device MAC ignoring case. The loop has no break, so when several keys match,
     * the last one wins.
     */
    final void bleScanResult(final BleDevice bleDevice, final ArrayList<KeyItem> resource) {
        final LockDevice item = new LockDevice();
        item.setBtName(bleDevice.getName());
        item.setDeviceAddress(bleDevice.getMac());
        item.setLockVersion(bleDevice.getVersion());
        item.setDeviceRssi(bleDevice.getRssi());
        item.setBleDevice(bleDevice);
        if (CollectionUtils.isNotEmpty(resource)) {
            if (!Utils.isNullString(bleDevice.getMac())) {
                for (KeyItem keyItem : resource) {
                    Intrinsics.checkExpressionValueIsNotNull(keyItem, "keyItem");
                    if (!Utils.isNullString(keyItem.getMacAddress())) {
                        if (StringsKt.equals(keyItem.getMacAddress(), bleDevice.getMac(), true)) {
                            item.setDisplayName(keyItem.getDisplayName());
                        }
                    }
                }
            }
        }

        // A name containing "aclink" in any case, such as "ACLINK-3F", sets type 6. Any other
        // name, or no name, sets type 5, the only type that scanStop pairs with keys.
        if (!Utils.isNullString(bleDevice.getName())) {
            String name = bleDevice.getName();
            Intrinsics.checkExpressionValueIsNotNull(name, "bleDevice.name");
            if (StringsKt.contains(name, "aclink", true)) {
                item.setDeviceType((byte) 6);
            } else {
                item.setDeviceType((byte) 5);
            }
        } else {
            item.setDeviceType((byte) 5);
        }
        // Duplicates are judged by LockDevice.equals, so whether a device reported twice in one
        // scan is stored twice depends on that method.
        if (!mLockDevices.contains(item)) {
            mLockDevices.add(item);
        }
    }

    /**
     * Fetches the user's key list and publishes results to the returned LiveData. A cached
     * response, loaded before the request is sent, stands in while the request runs and when it
     * fails or quits.
     */
    public final MutableLiveData<com.taltevo.android.vendor.module.aclink.vo.Resource<RestResponseBase>> listAesUserKeyByUser(final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        final ListAesUserKeyRestResponse cache = CacheAccessControl.loadCacheBluetoothRestResponseBase(context);
        final MutableLiveData<com.taltevo.android.vendor.module.aclink.vo.Resource<RestResponseBase>> data = new MutableLiveData<>();
        final ListAesUserKeyByUserCommand command = new ListAesUserKeyByUserCommand();
        // Asks for up to 300 keys in one page; no further pages are requested here.
        command.setPageSize(300);
        final ListAesUserKeyRequest request = new ListAesUserKeyRequest(context, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestError(final RestRequestBase request, final int error, final String errDesc) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");
                // A cached response with a non-null body hides the error, so the caller gets
                // SUCCESS with the cache and the request's error text. Without one, the error code
                // and text are wrapped in a new RestResponseBase and published as ERROR.
                if (cache != null && cache.getResponse() != null) {
                    data.setValue(new com.taltevo.android.vendor.module.aclink.vo.Resource(Status.SUCCESS, cache, request.getErrDesc()));
                } else {
                    final RestResponseBase responseBase = new RestResponseBase();
                    responseBase.setErrorCode(error);
                    responseBase.setErrorDescription(errDesc);
                    data.setValue(new com.taltevo.android.vendor.module.aclink.vo.Resource(Status.ERROR, responseBase, errDesc));
                }
                return true;
            }

            @Override
            public void onRestStateChanged(final RestRequestBase request, final RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(state, "state");
                switch (state) {
                    // While the request runs, a cache with a body is published at once, so keys
                    // can show before the server answers; with no usable cache, nothing is
                    // published.
                    case RUNNING: {
                        if (cache != null) {
                            if (cache.getResponse() != null) {
                                data.setValue(new com.taltevo.android.vendor.module.aclink.vo.Resource(Status.SUCCESS, cache, request.getErrDesc()));
                                return;
                            }
                        }
                        return;
                    }
                    // On quit, the cache is published as SUCCESS if it has a body; otherwise the
                    // result is QUIT with no data.
                    case QUIT: {
                        if (cache != null) {
                            if (cache.getResponse() != null) {
                                data.setValue(new com.taltevo.android.vendor.module.aclink.vo.Resource(Status.SUCCESS, cache, request.getErrDesc()));
                                return;
                            }
                        }
                        data.setValue(new com.taltevo.android.vendor.module.aclink.vo.Resource(Status.QUIT, null, request.getErrDesc()));
                        return;
                    }
                }
            }

            @Override
            public boolean onRestComplete(final RestRequestBase request, final RestResponseBase response) {
                // The live response is published as SUCCESS even when it is null, and in that case
                // the message is null too.
                data.setValue(new com.taltevo.android.vendor.module.aclink.vo.Resource(Status.SUCCESS, response, (response != null) ? response.getErrorDescription() : null));
                if (response != null && response instanceof ListAesUserKeyRestResponse) {
                    final ListAesUserKeyRestResponse restResponse = (ListAesUserKeyRestResponse)response;
                    // Only a ListAesUserKeyRestResponse whose body is non-null and whose text form
                    // is not "{}" replaces the cache, so an empty result leaves the older cache in
                    // place.
                    if (restResponse.getResponse() != null && !Intrinsics.areEqual(restResponse.getResponse().toString(), "{}")) {
                        CacheAccessControl.cacheBluetoothResponse(context, restResponse);
                    }
                }
                return true;
            }
        });
        // The request is registered with this repository as the second argument, and the returned
        // LiveData is filled by the callbacks above.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }
}
