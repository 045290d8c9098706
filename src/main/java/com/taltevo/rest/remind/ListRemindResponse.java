/*
 * Returns one page of RemindDTO entries together with nextPageOffset. That field is an Integer,
 * the same type as the pageOffset of ListSelfRemindCommand and ListShareRemindCommand. toString
 * renders both fields via StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the list remind call.
 */
public class ListRemindResponse {
    public List<RemindDTO> dtos;
    public Integer nextPageOffset;

    public List<RemindDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<RemindDTO> dtos) {
        this.dtos = dtos;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
