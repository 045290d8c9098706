/*
 * Request bean naming a template by namespaceId and smsTemplateId together with the new status
 * byte; every field is boxed and null until set, and toString serializes it through StringHelper.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.util.StringHelper;

public class UpdateSmsTemplateStatusCommand {

    public Integer namespaceId;
    public Long smsTemplateId;
    /**
     * Any Byte or null is accepted; nothing here restricts it to a defined code.
     */
    public Byte status;

    public UpdateSmsTemplateStatusCommand(){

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
