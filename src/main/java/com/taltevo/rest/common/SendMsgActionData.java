/*
 * Names a destination channel by string and by boxed id for a send message action. The two are set
 * separately, so nothing keeps them consistent, and either may be null.
 */
package com.taltevo.rest.common;

/**
 * Send msg action data.
 */
public class SendMsgActionData {
    public String dstChannel;
    public Long dstChannelId;

    public String getDstChannel() {
        return dstChannel;
    }

    public void setDstChannel(String dstChannel) {
        this.dstChannel = dstChannel;
    }

    public Long getDstChannelId() {
        return dstChannelId;
    }

    public void setDstChannelId(Long dstChannelId) {
        this.dstChannelId = dstChannelId;
    }
}
