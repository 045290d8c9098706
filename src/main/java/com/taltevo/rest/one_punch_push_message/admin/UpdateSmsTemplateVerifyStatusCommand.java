/*
 * Request bean carrying a namespaceId, a smsTemplateId, a new verify status byte and a description
 * text; toString serializes all four through StringHelper.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.util.StringHelper;

public class UpdateSmsTemplateVerifyStatusCommand {

    public Integer namespaceId;
    /**
     * Any Byte or null is accepted; no check limits it to a defined code.
     */
    public Byte status;
    public Long smsTemplateId;
    /**
     * Free text stored next to the status; nothing here requires it to be set for any particular
     * status value.
     */
    public String description;

    public UpdateSmsTemplateVerifyStatusCommand(){

    }

    public String getDescription() {
        return description;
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

    public void setDescription(String description) {
        this.description = description;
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
