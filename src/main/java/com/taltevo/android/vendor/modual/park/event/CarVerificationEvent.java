/*
 * A plain message object carrying one boolean fixed by its constructor.
 */
package com.taltevo.android.vendor.modual.park.event;

/**
 * 是否允许跳转
 */
public class CarVerificationEvent {

    public boolean isAllowRedirect;

    public CarVerificationEvent(boolean isAllowRedirect) {
        this.isAllowRedirect = isAllowRedirect;
    }
}
