/*
 * Response payload holding a list of PunchEquipmentDTO items, set through the constructor, the
 * setter or the public field.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPunchEquipmentsResponse {
    public List<PunchEquipmentDTO> punchEquipments;

    public ListPunchEquipmentsResponse() {
    }

    /**
     * The caller's list reference is stored as is, so later changes to that list show through
     * getPunchEquipments; a null argument leaves the field null.
     */
    public ListPunchEquipmentsResponse(List<PunchEquipmentDTO> punchEquipments) {
        this.punchEquipments = punchEquipments;
    }

    public List<PunchEquipmentDTO> getPunchEquipments() {
        return punchEquipments;
    }

    public void setPunchEquipments(List<PunchEquipmentDTO> punchEquipments) {
        this.punchEquipments = punchEquipments;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
