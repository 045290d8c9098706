package com.taltevo.rest.messaging.message_prompt;

/**
 * Parameters of the get message push open prompt url request.
 */
public class GetMessagePushOpenPromptUrlCommand {
    /**
     * Boxed, so an omitted namespace id stays null rather than 0.
     */
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
