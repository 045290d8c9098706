/*
 * A request to change an auth form's status within a module and namespace. It identifies the form
 * by both id and origin id and also carries the form's name.
 */
package com.taltevo.rest.community.admin.user_auth;

public class UpdateUserAuthFormStatusCommand {

    public Integer namespaceId;
    /**
     * This is paired with formId, matching the activeFormOriginId and activeFormId pair in
     * ListUserAuthFormsDTO.
     */
    public Long formOriginId;
    public Long formId;
    public String formName;
    /**
     * This is a boxed Byte with no check here, so null or any value from -128 to 127 is accepted.
     */
    public Byte status;
    public Long moduleId;
    public String moduleType;

    /**
     * All fields start null, and unlike GetUserAuthFormInfoCommand, none is annotated for
     * validation.
     */
    public UpdateUserAuthFormStatusCommand() {
    }

    public Long getFormId() {
        return formId;
    }

    public String getFormName() {
        return formName;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
