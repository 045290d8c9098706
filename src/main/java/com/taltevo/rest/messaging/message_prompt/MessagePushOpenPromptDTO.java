/*
 * Carries one prompt record: an id, the namespace it belongs to and the prompt text. Each value is
 * nullable and can be set through the public fields or the setters.
 */
package com.taltevo.rest.messaging.message_prompt;

import com.taltevo.util.StringHelper;

public class MessagePushOpenPromptDTO {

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
     * Delegates to StringHelper.toJsonString, so logging an instance prints its fields in that
     * helper's format rather than as an object reference.
     */
    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

}
