/*
 * Request body for a test SMS send that names a handler, target phone numbers, a template id with
 * its locale, and template variables; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.huake;

import com.taltevo.util.StringHelper;

public class DingzhiHuakeTestServiceSmsCommand {
    public String handlerName;
    /**
     * This is one String, not a list, so several numbers would have to be encoded into it by the
     * caller.
     */
    public String phoneNumbers;
    public Integer templateId;
    public String templateLocale;
    /**
     * variables is also a single String; no code here checks that it matches what the template
     * expects.
     */
    public String variables;

    public String getHandlerName() {
        return handlerName;
    }

    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public String getTemplateLocale() {
        return templateLocale;
    }

    public String getVariables() {
        return variables;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public void setTemplateLocale(String templateLocale) {
        this.templateLocale = templateLocale;
    }

    public void setVariables(String variables) {
        this.variables = variables;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
