/*
 * Holds one page of auth forms plus the form currently marked active: a total count, a next-page
 * anchor, the page's GeneralFormDTO list, and the active form's id, origin id and name. toString
 * renders the whole object as JSON through StringHelper.
 */
package com.taltevo.rest.community.admin.user_auth;

import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUserAuthFormsDTO {

    /**
     * This is a boxed Long, so a null total stays distinct from zero.
     */
    public Long totalNum;
    /**
     * 下一页锚标
     */
    public Long nextPageAnchor;

    //列表结果显示
    public List<GeneralFormDTO> organizationUserAuthForms;

    //当前激活的表单信息
    public Long activeFormId;
    /**
     * This is kept separate from activeFormId; UpdateUserAuthFormStatusCommand carries the same
     * pair as formId and formOriginId.
     */
    public Long activeFormOriginId;
    /**
     * This is set independently of the two ids, so nothing here keeps the name in step with them.
     */
    public String activeFormName;

    public ListUserAuthFormsDTO() {
    }

    public Long getActiveFormId() {
        return activeFormId;
    }

    public String getActiveFormName() {
        return activeFormName;
    }

    public Long getActiveFormOriginId() {
        return activeFormOriginId;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<GeneralFormDTO> getOrganizationUserAuthForms() {
        return organizationUserAuthForms;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setActiveFormId(Long activeFormId) {
        this.activeFormId = activeFormId;
    }

    public void setActiveFormName(String activeFormName) {
        this.activeFormName = activeFormName;
    }

    public void setActiveFormOriginId(Long activeFormOriginId) {
        this.activeFormOriginId = activeFormOriginId;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setOrganizationUserAuthForms(List<GeneralFormDTO> organizationUserAuthForms) {
        this.organizationUserAuthForms = organizationUserAuthForms;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * The JSON text reflects the field values, including the form list, at the time of the call.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
