/*
 * Dialog button listener that asks the system adapter to switch Bluetooth on, and does nothing
 * else.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface

/**
 * "我知道了" on the Bluetooth-off notice turns Bluetooth on; the key list then loads on the next
 * check.
 */
class MySmartCardKeyActivityOnCreateEnableBluetoothClosure(val observer: MySmartCardKeyActivityOnCreateBluetoothStatusClosure) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // getDefaultAdapter() returns null on devices without Bluetooth, and the safe call then
        // skips enabling.
        BluetoothAdapter.getDefaultAdapter()?.enable()
    }
}
