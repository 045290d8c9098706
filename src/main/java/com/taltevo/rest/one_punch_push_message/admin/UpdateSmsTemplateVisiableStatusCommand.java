/*
 * Request bean naming a template by namespaceId and smsTemplateId with a new visibility status
 * byte; every field is boxed and null until set, and toString uses StringHelper.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.util.StringHelper;

public class UpdateSmsTemplateVisiableStatusCommand {

    public Integer namespaceId;
    /**
     * Stored unchecked, so any Byte or null reaches the consumer as given.
     */
    public Byte status;
    public Long smsTemplateId;

    public UpdateSmsTemplateVisiableStatusCommand(){

    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getSmsTemplateId() {
        return smsTemplateId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setSmsTemplateId(Long smsTemplateId) {
        this.smsTemplateId = smsTemplateId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
