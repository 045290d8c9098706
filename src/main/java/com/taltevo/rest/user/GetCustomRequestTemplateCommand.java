package com.taltevo.rest.user;

/**
 * Parameters of the get custom request template request.
 */
public class GetCustomRequestTemplateCommand {
    /**
     * The only selector for the template; it is a string and is not checked here.
     */
    public String templateType;

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}
