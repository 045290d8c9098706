/*
 * Immutable holder of one success flag, set once in the constructor and read by field or getter.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event;

public final class ActiveResultEvent {
    public final boolean isSuccess;

    public ActiveResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final boolean isSuccess() {
        return isSuccess;
    }
}
