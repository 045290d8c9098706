/*
 * Input for saving the prompt text of a namespace.
 */
package com.taltevo.rest.messaging.message_prompt;

import javax.validation.constraints.NotNull;

public class SaveMessagePushOpenPromptCommand {

    /**
     * Only namespaceId is constrained: when bean validation runs, it rejects a null namespace,
     * while a null or empty content still passes.
     */
    @NotNull
    public Integer namespaceId;

    public String content;

    public String getContent() {
        return content;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
}
