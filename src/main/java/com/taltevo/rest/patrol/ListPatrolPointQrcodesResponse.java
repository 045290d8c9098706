/*
 * Holds the patrol point QR code entries returned for a listing request. It prints itself as JSON
 * through StringHelper.
 */
package com.taltevo.rest.patrol;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPatrolPointQrcodesResponse {
    
    @ItemType(PatrolPointQrCodeDTO.class)
    public List<PatrolPointQrCodeDTO> patrolPointQrCodeDTOs;

    public List<PatrolPointQrCodeDTO> getPatrolPointQrCodeDTOs() {
        return patrolPointQrCodeDTOs;
    }

    public void setPatrolPointQrCodeDTOs(List<PatrolPointQrCodeDTO> patrolPointQrCodeDTOs) {
        this.patrolPointQrCodeDTOs = patrolPointQrCodeDTOs;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
