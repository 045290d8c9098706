/*
 * Holds the logId and namespaceId of a target-details export request; both start null, and with no
 * toString override it prints Object's default form.
 */
package com.taltevo.rest.one_punch_push_message.admin;

public class ExportOnePunchPushTargetDetailsCommand {

    public Long logId;
    public Integer namespaceId;

    public ExportOnePunchPushTargetDetailsCommand(){

    }


    public Long getLogId() {
        return logId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
