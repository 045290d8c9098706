/*
 * Carries a template id together with a WorkReportValIdCommand as one request body; each public
 * field is also reached through a getter and setter, so both routes read and write the same value.
 */
package com.taltevo.rest.workReport;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>id: 模板id</li>
 *     <li>workReportValidComamnd: WorkReportValIdCommand</li>
 * </ul>
 */
public class ApplyUserReportTemplateCommand {

    public Long id;

    public WorkReportValIdCommand workReportValidComamnd;

    /**
     * Leaves both fields null until a setter or a direct field write supplies them.
     */
    public ApplyUserReportTemplateCommand() {
    }

    public ApplyUserReportTemplateCommand(Long id, WorkReportValIdCommand workReportValidComamnd) {
        this.id = id;
        this.workReportValidComamnd = workReportValidComamnd;
    }

    public Long getId() {
        return id;
    }

    public WorkReportValIdCommand getWorkReportValidComamnd() {
        return workReportValidComamnd;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setWorkReportValidComamnd(WorkReportValIdCommand workReportValidComamnd) {
        this.workReportValidComamnd = workReportValidComamnd;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
