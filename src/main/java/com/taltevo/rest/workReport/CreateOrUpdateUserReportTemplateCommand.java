/*
 * Carries a report template's id, name, organization, report type, receiver detail ids and form
 * values as a PostGeneralFormValuesCommand. Public fields and their accessors read and write the
 * same values. The six-argument constructor fills every field except namespaceId, which stays null
 * until it is set.
 */
package com.taltevo.rest.workReport;

import com.taltevo.rest.generalformv2.PostGeneralFormValuesCommand;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *     <li>id: 模板id</li>
 *     <li>organizationId: 组织id</li>
 *     <li>name: 模板名称</li>
 *     <li>reportId: 汇报类型id</li>
 *     <li>namespaceId: 域空间得</li>
 *     <li>receiverDetailIds: 抄送人id</li>
 *     <li>postFormValue: PostGeneralFormValuesCommand</li>
 * </ul>
 */
public class CreateOrUpdateUserReportTemplateCommand {

    /**
     * This is a boxed Integer, unlike the Long ids beside it, so copying it into a Long needs an
     * explicit conversion.
     */
    public Integer namespaceId;

    public Long id;

    public Long organizationId;

    public String name;

    public Long reportId;

    /**
     * Stored by reference with no copy, so later changes to the caller's list show through here;
     * null and empty lists pass unchanged.
     */
    public List<Long> receiverDetailIds;

    public PostGeneralFormValuesCommand postFormValue;

    public CreateOrUpdateUserReportTemplateCommand() {
    }

    /**
     * Parameter order differs from field order, and three of the parameters are Long ids, so
     * swapping id, organizationId or reportId at a call site still compiles.
     */
    public CreateOrUpdateUserReportTemplateCommand(Long id, Long organizationId, String name, Long reportId,
            List<Long> receiverDetailIds, PostGeneralFormValuesCommand postFormValue) {
        this.id = id;
        this.organizationId = organizationId;
        this.name = name;
        this.reportId = reportId;
        this.receiverDetailIds = receiverDetailIds;
        this.postFormValue = postFormValue;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public PostGeneralFormValuesCommand getPostFormValue() {
        return postFormValue;
    }

    public List<Long> getReceiverDetailIds() {
        return receiverDetailIds;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPostFormValue(PostGeneralFormValuesCommand postFormValue) {
        this.postFormValue = postFormValue;
    }

    public void setReceiverDetailIds(List<Long> receiverDetailIds) {
        this.receiverDetailIds = receiverDetailIds;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
