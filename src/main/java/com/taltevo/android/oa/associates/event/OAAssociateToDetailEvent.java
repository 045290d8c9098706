/*
 * An event object that pairs a MomentDTO with an int flag; the three constants give the values 0,
 * 1 and 2. Neither the constructor nor the setter validates the flag, so any int is stored.
 */
package com.taltevo.android.oa.associates.event;

import com.taltevo.rest.enterprisemoment.MomentDTO;

public class OAAssociateToDetailEvent {

    public static final int CONTENT_FLAG = 0;
    public static final int COMMENT_FLAG = 1;
    public static final int ADD_COMMENT_FLAG = 2;

    private MomentDTO dto;
    /**
     * Expected to hold one of CONTENT_FLAG, COMMENT_FLAG or ADD_COMMENT_FLAG.
     */
    private int flag;

    public OAAssociateToDetailEvent(MomentDTO dto, int flag) {
        this.dto = dto;
        this.flag = flag;
    }

    public MomentDTO getDto() {
        return dto;
    }

    public void setDto(MomentDTO dto) {
        this.dto = dto;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
