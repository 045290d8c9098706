package com.taltevo.rest.user;

public class GetCustomRequestTemplateCommand {
    public String templateType;

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}
