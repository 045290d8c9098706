/*
 * One page of push message log results: the PushMessageLogDTO entries, the anchor for the
 * following page and a total count; toString serializes it through StringHelper.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.rest.pushmessagelog.PushMessageLogDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class OnePunchPushLogReturnDTO {

    /**
     * May be null or empty; the setter stores the reference and the getter returns it without
     * copying, so changes made through either reference are shared.
     */
    public List<PushMessageLogDTO> dtos;
    public Long nextPageAnchor;
    public Integer totalNum;

    public OnePunchPushLogReturnDTO(){

    }

    public List<PushMessageLogDTO> getDtos() {
        return dtos;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setDtos(List<PushMessageLogDTO> dtos) {
        this.dtos = dtos;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
