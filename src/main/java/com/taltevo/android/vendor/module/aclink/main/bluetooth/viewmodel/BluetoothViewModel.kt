/*
 * Loads the user's AES door keys, keeps the usable permanent ones, then runs a BLE scan and pairs
 * nearby locks with those keys, publishing the outcome as LiveData. Data flows from reloadTrigger
 * to _resp (the repository request), then _networkDataSource (the filtered keys), then
 * _scanDataSource (the scan outcome as a Resource), and finally to lockDevices, status and
 * message. The scan callbacks share mLockDevices and mDevices: scanStart clears them,
 * bleScanResult fills the first during the scan, and scanStop builds the second from it. Nothing
 * loads until refresh sets the trigger and lockDevices or status is observed.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothDataRepository
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.ble.data.BleDevice

import org.apache.commons.collections4.CollectionUtils

class BluetoothViewModel(application: Application) : AndroidViewModel(application) {

    private val reloadTrigger = MutableLiveData<Boolean>()
    /**
     * Each value set on reloadTrigger starts a fresh repository request, and switchMap drops the
     * LiveData of the previous request.
     */
    private val _resp = Transformations.switchMap(reloadTrigger) { BluetoothDataRepository.INSTANCE.listAesUserKeyByUser(application) }

    /**
     * A non-success status, a response of another type, or a null or empty key list leaves the
     * initial empty list, which the next stage treats as having no key.
     */
    private val _networkDataSource = Transformations.switchMap(_resp) { res ->
        val data = MutableLiveData<List<AesUserKeyDTO>>(emptyList())
        if (res?.status == Status.SUCCESS) {
            val resp = res.data
            if (resp is ListAesUserKeyRestResponse) {
                resp.response?.let { response ->
                    response.aesUserKeys?.let { aesUserKeys ->
                        if (aesUserKeys.isNotEmpty()) {
                            val list = ArrayList<AesUserKeyDTO>()
                            for (it in aesUserKeys) {
                                // A key is kept only if its type is FOREVER and it has both a
                                // hardwareId and a secret, because scanStop matches on the
                                // hardwareId and uses the secret as the device key.
                                if (it.keyType != null && it.keyType == DoorAuthType.FOREVER.code &&
                                    !Utils.isNullString(it.hardwareId) && !Utils.isNullString(it.secret)) {
                                    list.add(it)
                                }
                            }
                            for (it in list) {
                                // The response-level driver is copied into each kept key's
                                // macCopy, defaulting to ZUOLIN, so scanStop can set driverType
                                // for each device.
                                it.macCopy = response.driver ?: DoorAccessDriverType.ZUOLIN.code
                            }
                            // If filtering removes every key, the empty list is still published.
                            data.value = list
                        }
                    }
                }
            }
        }
        data
    }

    /**
     * mLockDevices holds every aclink device seen in the current scan, and mDevices holds those
     * matched to a key; both are reused across scans.
     */
    private val mLockDevices: ArrayList<LockDevice> = ArrayList<LockDevice>()
    private val mDevices: ArrayList<LockDevice> = ArrayList()
    private val _scanDataSource = Transformations.switchMap(_networkDataSource) { list: List<AesUserKeyDTO>? ->
        val data = MutableLiveData<Resource<ArrayList<LockDevice>>>()
        // With no key the scan is skipped and an ERROR Resource carrying a user message is emitted
        // instead.
        if (list.isNullOrEmpty()) {
            data.value = Resource(Status.ERROR, null, "您还没有蓝牙开门钥匙，请联系客服")
            return@switchMap data
        }

        AclinkController.instance()
            .scan(object : AclinkController.ScanCallback {
                override fun scanStart() {
                    mLockDevices.clear()
                    mDevices.clear()
                }

                override fun scanResult(bleDevice: BleDevice) {
                    // Advertisements that AclinkUtil does not accept are ignored; the rest go
                    // through bleScanResult.
                    if (AclinkUtil.isAclink(bleDevice)) {
                        bleScanResult(bleDevice, list)
                    }
                }

                override fun scanStop() {
                    // An empty scan is reported as SUCCESS with null data and a message, so status
                    // reads SUCCESS while lockDevices receives null.
                    if (CollectionUtils.isEmpty(mLockDevices)) {
                        data.value = Resource(Status.SUCCESS, null, "附近未找到授权的蓝牙门禁")
                        return
                    }
                    // For each device, the first key whose hardwareId equals its address ignoring
                    // case is applied, and break ends the key loop, so a device joins mDevices at
                    // most once; for example, hardwareId "AA:BB:CC:DD:EE:FF" matches address
                    // "aa:bb:cc:dd:ee:ff".
                    mLockDevices.forEach { device ->
                        for (doorAuth in list) {
                            if (!Utils.isNullString(doorAuth.hardwareId)) {

                                // Only devices that bleScanResult typed 5 can match, so a device
                                // whose name contains "aclink" (type 6) is never listed.
                                if (!Utils.isNullString(device.deviceAddress) &&
                                    doorAuth.hardwareId.equals(device.deviceAddress, ignoreCase = true) &&
                                    !Utils.isNullString(doorAuth.secret) && device.deviceType == 5.toByte()) {
                                    device.displayName = doorAuth.doorName ?: ""
                                    device.doorId = doorAuth.doorId ?: 0
                                    device.authId = doorAuth.authId ?: 0
                                    device.keyId = doorAuth.id ?: 0
                                    device.keyType = doorAuth.keyType ?: 0
                                    device.deviceKey = doorAuth.secret ?: ""
                                    device.driverType = doorAuth.macCopy ?: DoorAccessDriverType.ZUOLIN.code
                                    device.ownerName = doorAuth.ownerName ?: ""
                                    // A match rewrites deviceType to 3 when the key type equals
                                    // the LINGLING_VISITOR code, and to 2 otherwise, including a
                                    // null key type.
                                    device.deviceType = if (doorAuth.keyType == null || doorAuth.keyType != DoorAuthType.LINGLING_VISITOR.code) {
                                        2.toByte()
                                    } else {
                                        3.toByte()
                                    }
                                    // If a time is missing, it falls back to the current time.
                                    device.startTimeMills = doorAuth.createTimeMs ?: System.currentTimeMillis()
                                    device.endTimeMills = doorAuth.expireTimeMs ?: System.currentTimeMillis()
                                    mDevices.add(device)
                                    break
                                }
                            }
                        }
                    }

                    if (CollectionUtils.isEmpty(mDevices)) {
                        data.value = Resource(Status.SUCCESS, null, "附近未找到授权的蓝牙门禁")
                        return
                    }

                    // Observers receive the same mDevices instance that scanStart clears on the
                    // next scan.
                    data.value = Resource(Status.SUCCESS, mDevices, "")
                }
            })
        data
    }

    /**
     * Builds a LockDevice from one scan result and adds it to mLockDevices.
     */
    private fun bleScanResult(device: BleDevice, list: List<AesUserKeyDTO>) {
        val lockDevice = LockDevice()
        lockDevice.btName = device.name
        lockDevice.deviceAddress = device.mac
        lockDevice.lockVersion = device.version
        lockDevice.deviceRssi = device.rssi
        lockDevice.bleDevice = device
        if (CollectionUtils.isNotEmpty(list)) {
            if (!Utils.isNullString(device.mac)) {
                list.forEach { doorAuth ->
                    if (!Utils.isNullString(doorAuth.hardwareId) &&
                        doorAuth.hardwareId.equals(device.mac, ignoreCase = true)) {
                        // Unlike the loop in scanStop, this one does not stop at the first match,
                        // so when several keys share a MAC the last key's door name remains.
                        lockDevice.displayName = doorAuth.doorName
                    }
                }
            }
        }
        // Devices named "aclink" get type 6, all others type 5
        if (!Utils.isNullString(device.name)) {
            val isAuthDevice: Boolean = device.name.contains("aclink", ignoreCase = true)
            if (isAuthDevice) {
                lockDevice.deviceType = 6.toByte()
            } else {
                lockDevice.deviceType = 5.toByte()
            }
        } else {
            lockDevice.deviceType = 5.toByte()
        }
        // Repeat reports within one scan are filtered by LockDevice equality.
        if (!mLockDevices.contains(lockDevice)) {
            mLockDevices.add(lockDevice)
        }
    }

    /**
     * The device list passes through only on SUCCESS; ERROR gives null, and so does a SUCCESS that
     * carries no devices.
     */
    private val _lockDevice = Transformations.switchMap(_scanDataSource) { res: Resource<ArrayList<LockDevice>>? ->
        val data = MutableLiveData<ArrayList<LockDevice>>(null)
        if (res?.status == Status.SUCCESS) {
            data.value = res.data
        }
        data
    }

    /**
     * Status mirrors every Resource from the scan stage, including ERROR when the user has no key.
     */
    private val mStatusLiveData = Transformations.map(_scanDataSource) { it.status }

    val lockDevices: LiveData<ArrayList<LockDevice>>
        get() = _lockDevice

    val status: LiveData<Status>
        get() = mStatusLiveData

    /** The text of the latest result, such as why no lock is listed. */
    val message: String?
        get() = _scanDataSource.value?.message

    override fun onCleared() {
        super.onCleared()
        // Calls destroy on the same controller instance that runs the scan.
        AclinkController.instance().destroy()
    }

    fun refresh(reload: Boolean = false) {
        // Any value, true or false, restarts the whole chain: a new key request, then a new scan;
        // setValue must run on the main thread.
        reloadTrigger.value = reload
    }
}
