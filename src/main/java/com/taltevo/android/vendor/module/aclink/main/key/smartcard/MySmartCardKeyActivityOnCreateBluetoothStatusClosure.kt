/*
 * Observer that turns Bluetooth status codes from the key list screen into UI. A code of -1 puts
 * the progress view into an error state. A code of -2 opens a dialog whose button asks to turn
 * Bluetooth on, and -3 opens a dialog whose button asks for location permission. A code of 1
 * checks the network before resetting the page anchor. Both dialog listeners receive this observer
 * and reach the activity through it.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.vendor.module.aclink.R
import timber.log.Timber

/**
 * Reacts to integer status codes: negatives are Bluetooth or permission problems, 1 means ready to
 * load; any other value, including null, does nothing.
 */
class MySmartCardKeyActivityOnCreateBluetoothStatusClosure(private val activity: MySmartCardKeyActivity) : Observer<Int>{
    override fun onChanged(t: Int?) {
        // Kotlin's toString on a null Int gives the text "null", so a null value is logged rather
        // than throwing.
        Timber.i(t.toString())
        when (t) {
            -1 -> {
                // The second text is empty, and this branch offers no dialog or retry.
                activity.mUiProgress.error(R.drawable.entrance_guard_bluetooth_off_icon, "不支持BLE", "")
            }
            -2 -> {
                // The only button hands off to the enable-Bluetooth listener, which receives this
                // observer rather than the activity.
                val alertDialog = AlertDialog.Builder(activity)
                        .setTitle("蓝牙未开启")
                        .setMessage("您需要打开蓝牙来搜索附近门禁")
                        .setPositiveButton(R.string.known, MySmartCardKeyActivityOnCreateEnableBluetoothClosure(this))
                        .create()
                alertDialog.show()
            }
            -3 -> {
                // This dialog only explains the need for the permission; the request runs only
                // when the confirm button is tapped.
                val alertDialog = AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("使用蓝牙门禁需要在设置中开启本应用的定位权限")
                        .setPositiveButton(R.string.confirm, LocationPermissionListener(this))
                        .create()
                alertDialog.show()
            }
            1 -> {
                // The connection check runs only for code 1, so the error codes never touch the
                // network helper.
                val netHelper = TaltevoApp.getNetHelper()
                // Without a network the list cannot load, so show the offline state and skip the
                // request.
                if (!netHelper.isConnected) {
                    activity.mUiProgress.networkNo()
                    return
                }
                // A null anchor asks for the first page.
                activity.mViewModel.pageAnchor = null
            }
        }
    }

    /**
     * Held as a nested listener so the dialog can reach the activity through the observer; the
     * request code passed is 1.
     */
    class LocationPermissionListener(val observer: MySmartCardKeyActivityOnCreateBluetoothStatusClosure) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            PermissionUtils.requestPermissions(observer.activity, PermissionUtils.PERMISSION_LOCATION, PermissionUtils.PERMISSION_REQUEST_CODE_LOCATION)
        }
    }
}
