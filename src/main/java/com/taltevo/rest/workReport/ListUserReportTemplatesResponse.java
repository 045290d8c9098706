/*
 * Holds one page of template summaries, a nextPageOffset for requesting the following page, and a
 * changed flag; each is a public field that is also reachable through its accessor.
 */
package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>userReportTemplateSimpleDTOS: 个人自己模板的简单信息</li>
 *     <li>nextPageOffset: nextPageOffset</li>
 *     <li>changed: changed</li>
 * </ul>
 */
public class ListUserReportTemplatesResponse {

    /**
     * changed is a boxed Byte, so it can be null; the list constructor leaves both changed and
     * nextPageOffset unset.
     */
    public Byte changed;
    public Long nextPageOffset;
    /**
     * Held by reference exactly as passed to the constructor or setter, so changes made to that
     * list after assignment appear in this response.
     */
    public List<UserReportTemplateSimpleDTO> userReportTemplateSimpleDTOS;

    public ListUserReportTemplatesResponse() {
    }

    public ListUserReportTemplatesResponse(List<UserReportTemplateSimpleDTO> userReportTemplateSimpleDTOS) {
        this.userReportTemplateSimpleDTOS = userReportTemplateSimpleDTOS;
    }

    public Byte getChanged() {
        return changed;
    }

    public Long getNextPageOffset() {
        return nextPageOffset;
    }

    public List<UserReportTemplateSimpleDTO> getUserReportTemplateSimpleDTOS() {
        return userReportTemplateSimpleDTOS;
    }

    public void setChanged(Byte changed) {
        this.changed = changed;
    }

    public void setNextPageOffset(Long nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setUserReportTemplateSimpleDTOS(List<UserReportTemplateSimpleDTO> userReportTemplateSimpleDTOS) {
        this.userReportTemplateSimpleDTOS = userReportTemplateSimpleDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
