package com.taltevo.android.vendor.module.aclink.main.tikong.model;

import com.taltevo.aclink.rest.aclink.FloorDTO;

/**
 * A floor in the default-floor list, with whether it is the one chosen.
 */
public class FloorDtoCheck {
    /**
     * False until set. Nothing in this class keeps only one entry checked.
     */
    private boolean check;
    private FloorDTO floorDTO;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public FloorDTO getFloorDTO() {
        return floorDTO;
    }

    public void setFloorDTO(FloorDTO floorDTO) {
        this.floorDTO = floorDTO;
    }
}
