/*
 * Template request: a required template id plus named string parameters.
 */
package com.taltevo.rest.messaging.message;

import java.util.HashMap;

import javax.validation.constraints.NotNull;

public class WechatMessageCommand {
    
    @NotNull
    public String templateId;
    
    public HashMap<String, String> params;

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
    
}
