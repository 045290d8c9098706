/*
 * Empty marker event; its arrival is the whole signal.
 */
package com.taltevo.android.vendor.modual.park.event;

/**
 * 刷新月卡列表
 */
public class RefreshVIPOrderEvent {

    public RefreshVIPOrderEvent() {
    }
}
