package com.taltevo.rest.messaging.message_prompt;

/**
 * Data of a message push open prompt url.
 */
public class MessagePushOpenPromptUrlDTO {
    /**
     * The only field; a reply with no url set carries null.
     */
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
