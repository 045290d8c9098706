/*
 * Holds one door access group entry and its default floor, plus whether a nearby WanglongDevice
 * was found and which one. Its natural ordering places entries marked near ahead of the others.
 */
package com.taltevo.android.vendor.modual.accesscontrol.tikong.model;

import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongDevice;
import com.taltevo.aclink.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.aclink.rest.aclink.FloorDTO;

import java.io.Serializable;

public class TikongModel implements Serializable, Comparable<TikongModel> {
    private FloorDTO defaultFloor;
    private DoorAccessGroupDTO dto;
    private boolean isNear;
    private WanglongDevice nearDevice;

    public FloorDTO getDefaultFloor() {
        return defaultFloor;
    }

    public void setDefaultFloor(FloorDTO defaultFloor) {
        this.defaultFloor = defaultFloor;
    }

    public DoorAccessGroupDTO getDto() {
        return dto;
    }

    public void setDto(DoorAccessGroupDTO dto) {
        this.dto = dto;
    }

    public boolean isNear() {
        return isNear;
    }

    public void setNear(boolean near) {
        isNear = near;
    }

    public WanglongDevice getNearDevice() {
        return nearDevice;
    }

    public void setNearDevice(WanglongDevice nearDevice) {
        this.nearDevice = nearDevice;
    }

    @Override
    public int compareTo(TikongModel another) {
        // Returns -1 when this entry is near and 1 when only the other one is, so a sort moves
        // near entries to the front. A null argument, or two entries that are both not near,
        // compare as 0.
        if (null != another){
            if (this.isNear){
                return -1;
            }else if (another.isNear){
                return 1;
            }else {
                isNear = another.isNear;
            }
        }
        return 0;
    }
}
