/*
 * Holds open counts as Long values: one per open method (bluetooth, code, face, QR, remote), one
 * for permanent and one for temporary permission, and an overall total.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorStatisticDTO {

    public Long bluetoothTotal;
    public Long codeTotal;
    public Long faceTotal;
    /**
     * openTotal is a field of its own and is not computed from the other counts here, so nothing
     * makes it equal their sum. Every count stays null until assigned.
     */
    public Long openTotal;
    public Long permOpenTotal;
    public Long qrTotal;
    public Long remoteTotal;
    public Long tempOpenTotal;

    public Long getBluetoothTotal() {
        return bluetoothTotal;
    }

    public Long getCodeTotal() {
        return codeTotal;
    }

    public Long getFaceTotal() {
        return faceTotal;
    }

    public Long getOpenTotal() {
        return openTotal;
    }

    public Long getPermOpenTotal() {
        return permOpenTotal;
    }

    public Long getQrTotal() {
        return qrTotal;
    }

    public Long getRemoteTotal() {
        return remoteTotal;
    }

    public Long getTempOpenTotal() {
        return tempOpenTotal;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
