/*
 * Payload-free EventBus event posted when scan logon succeeds; receivers close themselves.
 */
package com.taltevo.android.scan.logon;

/**
 * 扫码登录成功，通知上一级关闭
 */

public class LogonSucByScanEvent {
    public LogonSucByScanEvent() {

    }
}
