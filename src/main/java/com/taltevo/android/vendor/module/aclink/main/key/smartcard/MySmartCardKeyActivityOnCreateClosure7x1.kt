package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface

/**
 * "我知道了" on the Bluetooth-off notice turns Bluetooth on; the key list then loads on the next
 * check.
 */
class MySmartCardKeyActivityOnCreateClosure7x1(val observer: MySmartCardKeyActivityOnCreateClosure7) : DialogInterface.OnClickListener {
    /**
     * getDefaultAdapter gives null on a device without Bluetooth, so the click then does nothing.
     * enable only starts switching Bluetooth on, so the state is not yet on when this returns.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        BluetoothAdapter.getDefaultAdapter()?.enable()
    }
}
