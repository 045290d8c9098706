/*
 * Summarizes one report template as a list row: its id, name, report time text, report type id and
 * name, receiver names held in a single String, and a changed flag. Public fields and accessors
 * touch the same values, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *  <li>name: 模版名称</li>
 *  <li>reportTimeText: 汇报时间</li>
 *  <li>reportId: 汇报类型ID</li>
 *  <li>reportName: 汇报类型名称</li>
 *  <li>receiverNames: 抄送人</li>
 *  <li>changed: 是否可编辑</li>
 * </ul>
 */
public class UserReportTemplateSimpleDTO {
    /**
     * id is not a constructor parameter, and the no-argument constructor leaves it null, so it is
     * set only through setId or a direct field write.
     */
    public Long id;
    public String name;
    public String reportTimeText;
    public Long reportId;
    public String reportName;
    public String receiverNames;
    public Byte changed;

    public UserReportTemplateSimpleDTO() {

    }

    /**
     * Parameter order is name, reportTimeText, reportId, reportName, receiverNames, changed; four
     * of these are Strings, so swapping any two of them at a call site still compiles.
     */
    public UserReportTemplateSimpleDTO(String name, String reportTimeText, Long reportId, String reportName, String receiverNames, Byte changed) {
        this.name = name;
        this.reportTimeText = reportTimeText;
        this.reportId = reportId;
        this.reportName = reportName;
        this.receiverNames = receiverNames;
        this.changed = changed;
    }

    public Byte getChanged() {
        return changed;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReceiverNames() {
        return receiverNames;
    }

    public Long getReportId() {
        return reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public String getReportTimeText() {
        return reportTimeText;
    }

    public void setChanged(Byte changed) {
        this.changed = changed;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceiverNames(String receiverNames) {
        this.receiverNames = receiverNames;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportTimeText(String reportTimeText) {
        this.reportTimeText = reportTimeText;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
