/*
 * Describes a message session to open by a destination channel name and id, a source channel name
 * and id, and a sender uid. Each channel is split into a string and a boxed long that are set
 * independently, so nothing keeps a name consistent with its id.
 */
package com.taltevo.rest.common;

/**
 * Open msg session action data.
 */
public class OpenMsgSessionActionData {
    public String dstChannel;
    public Long dstChannelId;
    public String srcChannel;
    public Long srcChannelId;
    /**
     * Stands apart from both channel pairs and is null until set, through either the field or the
     * setter.
     */
    public Long senderUid;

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

    public String getSrcChannel() {
        return srcChannel;
    }

    public void setSrcChannel(String srcChannel) {
        this.srcChannel = srcChannel;
    }

    public Long getSrcChannelId() {
        return srcChannelId;
    }

    public void setSrcChannelId(Long srcChannelId) {
        this.srcChannelId = srcChannelId;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }
}
