/*
 * Immutable event carrying the text decoded from a PC logon QR code.
 */
package com.taltevo.android.scan.logon;

/**
 * 扫码得到LOGON_ID后发送的事件
 */

public class ScanLogonIdSucEvent {
    private String logonId;

    public ScanLogonIdSucEvent(String logonId) {
        this.logonId = logonId;
    }

    public String getLogonId() {
        return logonId;
    }
}
