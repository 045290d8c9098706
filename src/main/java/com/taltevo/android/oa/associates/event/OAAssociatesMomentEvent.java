/*
 * An event object that pairs a MomentDTO with an int flag, where ADD_MOMENT_DTO is 0 and
 * DELETE_MOMENT_DTO is 1. The flag and the DTO can both be replaced after construction.
 */
package com.taltevo.android.oa.associates.event;

import com.taltevo.rest.enterprisemoment.MomentDTO;

public class OAAssociatesMomentEvent {

    private int flag;
    private MomentDTO dto;
    public static final int ADD_MOMENT_DTO = 0;
    public static final int DELETE_MOMENT_DTO = 1;


    public OAAssociatesMomentEvent(int flag, MomentDTO dto) {
        this.flag = flag;
        this.dto = dto;


    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public MomentDTO getDto() {
        return dto;
    }

    public void setDto(MomentDTO dto) {
        this.dto = dto;
    }
}
