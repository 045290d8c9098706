/*
 * Input carrying only a namespace id, as a nullable Integer with no validation annotation.
 */
package com.taltevo.rest.messaging.message;

public class NamespaceCheckInvalidMessageCommand {

    public Integer namespaceId;


    public Integer getNamespaceId() {
        return namespaceId;
    }


    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
