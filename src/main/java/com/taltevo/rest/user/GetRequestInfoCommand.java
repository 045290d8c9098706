/*
 * Names a request by id together with a template type string, the same string field that
 * AddRequestCommand carries.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the get request info request.
 */
public class GetRequestInfoCommand {
    public Long id;
    public String templateType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}
