package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

/** BluetoothKit (not served): the result of a connect, with the services found. */
public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
