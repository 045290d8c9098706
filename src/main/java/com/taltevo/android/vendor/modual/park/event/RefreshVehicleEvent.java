/*
 * Message object whose one boolean, fixed at construction, tells bind from unbind.
 */
package com.taltevo.android.vendor.modual.park.event;

/**
 * 刷新车辆绑定解绑成功标志
 */
public class RefreshVehicleEvent {
    public boolean isBindVehicle;

    public RefreshVehicleEvent(boolean isBindVehicle) {
        this.isBindVehicle = isBindVehicle;
    }
}
