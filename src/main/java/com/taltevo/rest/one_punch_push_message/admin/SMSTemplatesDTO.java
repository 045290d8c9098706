/*
 * A page of SMSTemplateDTO rows with the anchor for the following page and a total count; it
 * serves as the payload of both template list responses, and toString serializes it with
 * StringHelper.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SMSTemplatesDTO {

    public List<SMSTemplateDTO> smsTemplates;
    public Long nextPageAnchor;
    /**
     * Boxed Integer that can be null; it is set separately from smsTemplates, so it need not equal
     * that list's size.
     */
    public Integer totalNum;

    public SMSTemplatesDTO() {

    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<SMSTemplateDTO> getSmsTemplates() {
        return smsTemplates;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setSmsTemplates(List<SMSTemplateDTO> smsTemplates) {
        this.smsTemplates = smsTemplates;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
