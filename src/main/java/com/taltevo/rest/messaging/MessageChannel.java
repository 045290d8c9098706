/*
 * Names one message target by a type string and a token. The only constructor takes both, so Java
 * provides no no-argument constructor.
 */
package com.taltevo.rest.messaging;

/**
 * Message channel.
 */
public class MessageChannel {
    public String channelType;
    public String channelToken;

    /**
     * Stores channelType as a plain String rather than a ChannelType, so any text is accepted, and
     * ChannelType.getCode() yields values of this form.
     */
    public MessageChannel(String channelType, String channelToken) {
        this.channelType = channelType;
        this.channelToken = channelToken;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelToken() {
        return channelToken;
    }

    public void setChannelToken(String channelToken) {
        this.channelToken = channelToken;
    }
}
