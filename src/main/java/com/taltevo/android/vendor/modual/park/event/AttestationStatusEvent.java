package com.taltevo.android.vendor.modual.park.event;

/**
 * 车辆认证状态变化
 */
public class AttestationStatusEvent {
}
