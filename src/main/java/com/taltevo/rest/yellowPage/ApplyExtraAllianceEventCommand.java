/*
 * Gathers the inputs of an event application: a flow case id, topic, time, members, address and
 * content, the provider by id and name, two Byte flags and a list of attachments. The class only
 * stores values; no field is required or checked, and setters keep the given objects, including
 * the uploads list, without copying.
 */
package com.taltevo.rest.yellowPage;

import java.util.List;

/**
 * Parameters of the apply extra alliance event request.
 */
public class ApplyExtraAllianceEventCommand {
    public Long flowCaseId;
    public String topic;
    /**
     * A Long here, while ExtraAllianceEventDTO holds timeStamp as a String, so any conversion
     * between them happens outside these classes.
     */
    public Long timeStamp;
    /**
     * A single String, not a list, so several members must fit in one value.
     */
    public String members;
    public String address;
    public String content;
    public Long providerId;
    public String providerName;
    /**
     * Nullable Byte flags; this class gives their values no meaning.
     */
    public Byte enableRead;
    public Byte enableNotifyByEmail;
    public List<ExtraEventAttachmentDTO> uploads;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getProviderId() {
        return providerId;
    }

    public void setProviderId(Long providerId) {
        this.providerId = providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public Byte getEnableRead() {
        return enableRead;
    }

    public void setEnableRead(Byte enableRead) {
        this.enableRead = enableRead;
    }

    public Byte getEnableNotifyByEmail() {
        return enableNotifyByEmail;
    }

    public void setEnableNotifyByEmail(Byte enableNotifyByEmail) {
        this.enableNotifyByEmail = enableNotifyByEmail;
    }

    public List<ExtraEventAttachmentDTO> getUploads() {
        return uploads;
    }

    public void setUploads(List<ExtraEventAttachmentDTO> uploads) {
        this.uploads = uploads;
    }
}
