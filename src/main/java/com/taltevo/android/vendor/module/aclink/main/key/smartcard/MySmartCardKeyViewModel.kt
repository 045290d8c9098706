/*
 * Turns a paged list of the user's key authorisations into key models and marks the ones whose
 * door hardware shows up in a Bluetooth scan. Setting pageAnchor makes the repository fetch a
 * page. Each response is turned into a list tagged "top" or "other", and that list starts a scan.
 * When the scan stops, matched keys are retagged as near and the list is emitted through keys. A
 * separate trigger, refresh(true), runs a Bluetooth and location check that reports a status code.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil
import com.taltevo.android.vendor.module.aclink.main.key.KeyDataRepository
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.ble.data.BleDevice
import com.taltevo.rest.RestResponseBase
import org.apache.commons.collections4.CollectionUtils

class MySmartCardKeyViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null means the first page, and only the first page gets the pinned keys.
     */
    private val _pageAnchor = MutableLiveData<Long?>()
    private val _nextPageAnchor = MutableLiveData<Long?>()
    private val _resp: LiveData<Resource<RestResponseBase>> = Transformations.switchMap(_pageAnchor) {
        KeyDataRepository.INSTANCE.listAesUserKeyByUser(application, it)
    }

    /**
     * Emits nothing unless the response is a ListUserAuthRestResponse with a non-null body, so
     * loading or failed results never reach keys and never start a scan.
     */
    private val _networkKeys: LiveData<ArrayList<AclinkModel>> = Transformations.switchMap(_resp) {
        val data = MutableLiveData<ArrayList<AclinkModel>>()
        val response = it.data
        if (response is ListUserAuthRestResponse) {
            val listUserAuthesponse = response.response
            if (listUserAuthesponse != null) {
                // 获取锚点
                _nextPageAnchor.value = listUserAuthesponse.nextPageAnchor
                var mList = ArrayList<AclinkModel>()
                // Reads the anchor at mapping time: a null anchor puts pinned keys before the
                // regular ones.
                if (_pageAnchor.value == null) {
                    // 获取置顶
                    val topAuths = listUserAuthesponse.topAuths
                    if (!topAuths.isNullOrEmpty()) {
                        for (topAuth in topAuths) {
                            val aclinkModel = AclinkModel()
                            topAuth.groupName = "top"
                            aclinkModel.dto = topAuth
                            mList.add(aclinkModel)
                        }
                    }
                }
                val auths = listUserAuthesponse.auths
                if (!auths.isNullOrEmpty()) {
                    for (auth in auths) {
                        val aclinkModel = AclinkModel()
                        auth.groupName = "other"
                        aclinkModel.dto = auth
                        mList.add(aclinkModel)
                    }
                }
                // 全部返回
                data.value = mList
            }
        }
        data
    }

    private val _keyStatus: LiveData<Status> = Transformations.map(_resp) {
        it.status
    }

    /**
     * Every new key list starts its own scan, and the list is emitted only from scanStop, so keys
     * gets nothing while a scan runs.
     */
    private val _keys: LiveData<ArrayList<AclinkModel>> = Transformations.switchMap(_networkKeys) { list ->
        val data = MutableLiveData<ArrayList<AclinkModel>>()
        val bleDevices = ArrayList<BleDevice>()
        AclinkController.instance().scan(object : AclinkController.ScanCallback {
            override fun scanStart() {}

            override fun scanResult(bleDevice: BleDevice) {
                if (AclinkUtil.isAclink(bleDevice)) {
                    bleDevices.add(bleDevice)
                }
            }

            override fun scanStop() {
                // If there are no keys or no matching devices were seen, the list is emitted
                // unchanged and no toast is shown.
                if (CollectionUtils.isNotEmpty(list) && CollectionUtils.isNotEmpty(bleDevices)) {
                    var found = false
                    for (keyModel in list) {
                        for (dev in bleDevices) {
                            // Matching compares each device's MAC with the key's hardware ID, and
                            // a match attaches that device to the model.
                            if (dev.mac == keyModel.dto.hardwareId) {
                                found = true
                                // Keeps the pinned/regular split while marking the key as near:
                                // "top" becomes "top_near" and anything else becomes "near".
                                if (keyModel.dto.groupName == "top") {
                                    keyModel.dto.groupName = "top_near"
                                }else{
                                    keyModel.dto.groupName = "near"
                                }
                                keyModel.bleDevice = dev
                            }
                        }
                    }

                    // The toast appears only when matching devices were seen but none matched any
                    // key.
                    if (!found) {
                        ToastManager.show(application, "未搜索到附近门禁")
                    }
                }

                // Emits the same list instance it received, now changed in place.
                data.value = list
            }
        })
        data
    }

    /**
     * Passing false still updates the trigger, but it only yields an empty LiveData, so no check
     * runs.
     */
    fun refresh(reLoaded: Boolean = false) {
        reloadTrigger.value = reLoaded
    }

    override fun onCleared() {
        super.onCleared()
        AclinkController.instance().destroy()
    }

    private val reloadTrigger = MutableLiveData<Boolean>()
    /**
     * Maps the check to a code: -1 means Bluetooth is unsupported, -2 means it is disabled, -3
     * means location is off, and 1 means all are fine.
     */
    private val _checkBluetoothStatus: LiveData<Int> = Transformations.switchMap(reloadTrigger) {
        val data = MutableLiveData<Int>()
        if (it) {
            AclinkController.instance().checkBluetoothStatus(application, object : AclinkController.BluetoothStatusCallback {
                // Checks run in order and the first failure wins. For example, a supported adapter
                // that is switched off, with location also off, yields -2.
                override fun isBleDone(state: Boolean, enable: Boolean, isLocationEnabled: Boolean) {
                    if (!state) {
                        // 蓝牙不支持
                        data.value = -1
                        return
                    }
                    if (!enable) {
                        // 蓝牙未启用
                        data.value = -2
                        return
                    }
                    if (!isLocationEnabled) {
                        // 位置未启用
                        data.value = -3
                        return
                    }
                    // 正常
                    data.value = 1
                }
            })
        }
        return@switchMap data
    }

    /**
     * Assigning a value, including null, starts a fetch for that page through the repository.
     */
    var pageAnchor: Long?
        set(value) {
            _pageAnchor.value = value
        }
        get() = _pageAnchor.value

    /**
     * Read synchronously, so callers should read it after keys has emitted for the current page.
     */
    val nextPageAnchor: Long?
        get() = _nextPageAnchor.value

    val keyStatus: LiveData<Status>
        get() = _keyStatus

    val keys: LiveData<ArrayList<AclinkModel>>
        get() = _keys

    val checkBluetoothStatus: LiveData<Int>
        get() = _checkBluetoothStatus
}
