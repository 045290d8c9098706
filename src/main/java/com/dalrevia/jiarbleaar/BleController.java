/*
 * Entry points for starting and stopping a background sync over device slots and for sending one
 * command to a named device, each reporting through a ResultCallback.
 */
package com.dalrevia.jiarbleaar;

import com.dalrevia.jiarbleaar.model.DeviceSlot;

import java.util.List;

public interface BleController {
    void startSync(int timeout, int interval, List<DeviceSlot> devices, ResultCallback callback);

    void stopSync(ResultCallback callback);

    void sendCommand(String devName, String devMac, String pwd, String type, byte[] param, ResultCallback callback);
}
