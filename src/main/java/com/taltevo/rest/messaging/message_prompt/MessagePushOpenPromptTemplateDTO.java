/*
 * Carries a prompt template with the same three fields as MessagePushOpenPromptDTO (id, namespace
 * and prompt text) and checks none of them.
 */
package com.taltevo.rest.messaging.message_prompt;

import com.taltevo.util.StringHelper;

public class MessagePushOpenPromptTemplateDTO {

    public Long id;

    public Integer namespaceId;

    public String messagePromptContent;

    public Long getId() {
        return id;
    }

    public String getMessagePromptContent() {
        return messagePromptContent;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMessagePromptContent(String messagePromptContent) {
        this.messagePromptContent = messagePromptContent;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * Delegates to StringHelper.toJsonString, as MessagePushOpenPromptDTO does, so both types
     * print the same way.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
