/*
 * Mutable holder for shake-mode settings: a flag that starts false and a MAC address that stays
 * null until set, with no checks on either value.
 */
package com.taltevo.android.vendor.modual.onecard.model;

/**
 * Aclink 模块摇一摇模式，靠近设备，并摇动手机，自动进行蓝牙连接，开门
 * ShakeConfig 模型，主要保存，摇一摇的配置信息
 */

public class ShakeConfig {
    private boolean isShake = false;
    private String macAddress;
    public boolean isShake() {
        return isShake;
    }

    public void setShake(boolean shake) {
        isShake = shake;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
