/*
 * Holds a shake-enabled flag and a MAC address string, read and written through plain getters and
 * setters; macAddress starts as an empty string, but the setter accepts null.
 */
package com.taltevo.android.vendor.module.aclink.main.shake.model;

public final class ShakeConfig {
    public boolean isShake;
    public String macAddress="";


    public final boolean isShake() {
        return this.isShake;
    }

    public final void setShake(boolean isShake) {
        this.isShake = isShake;
    }

    public final String getMacAddress() {
        return this.macAddress;
    }

    public final void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

}
