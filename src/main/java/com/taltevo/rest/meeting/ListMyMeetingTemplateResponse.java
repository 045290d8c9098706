/*
 * Pairs a page of MeetingTemplateDTO entries with an Integer nextPageOffset. The list is held by
 * reference, so getTemplates hands out the same list the setter stored, and edits made through it
 * change this response.
 */
package com.taltevo.rest.meeting;

import java.util.List;

/**
 * Reply of the list my meeting template request.
 */
public class ListMyMeetingTemplateResponse {
    public Integer nextPageOffset;
    public List<MeetingTemplateDTO> templates;

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public List<MeetingTemplateDTO> getTemplates() {
        return templates;
    }

    public void setTemplates(List<MeetingTemplateDTO> templates) {
        this.templates = templates;
    }
}
