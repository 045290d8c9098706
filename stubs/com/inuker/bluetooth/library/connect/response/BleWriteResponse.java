package com.inuker.bluetooth.library.connect.response;

/** BluetoothKit (not served): the result of a characteristic write. */
public interface BleWriteResponse {
    void onResponse(int code);
}
