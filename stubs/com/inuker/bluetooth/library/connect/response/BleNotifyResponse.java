package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

/** BluetoothKit (not served): the result of enabling notifications, then each value notified. */
public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
