/*
 * Carries one event for display: topic, address, time, provider name, an email notify flag,
 * members, content and attachments, plus the creator's token and name and a creation time. Both
 * times are held as Strings rather than numbers or Timestamps, so their format is set by whoever
 * fills the object. Fields are public with mirrored getters and setters and no checks.
 */
package com.taltevo.rest.yellowPage;

import java.util.List;

/**
 * Data of an extra alliance event.
 */
public class ExtraAllianceEventDTO {
    public String topic;
    public String address;
    /**
     * String here but Long in ApplyExtraAllianceEventCommand, so the two cannot be assigned to
     * each other directly.
     */
    public String timeStamp;
    public String providerName;
    /**
     * Nullable Byte, the same type as the matching flag on the command; this class gives its
     * values no meaning.
     */
    public Byte enableNotifyByEmail;
    public String members;
    public String content;
    /**
     * Same element type as the uploads list of ApplyExtraAllianceEventCommand; the setter keeps
     * the caller's list, so edits to it show here.
     */
    public List<ExtraEventAttachmentDTO> uploads;
    public String createUserToken;
    public String createUserName;
    public String createTimeStamp;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public Byte getEnableNotifyByEmail() {
        return enableNotifyByEmail;
    }

    public void setEnableNotifyByEmail(Byte enableNotifyByEmail) {
        this.enableNotifyByEmail = enableNotifyByEmail;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ExtraEventAttachmentDTO> getUploads() {
        return uploads;
    }

    public void setUploads(List<ExtraEventAttachmentDTO> uploads) {
        this.uploads = uploads;
    }

    public String getCreateUserToken() {
        return createUserToken;
    }

    public void setCreateUserToken(String createUserToken) {
        this.createUserToken = createUserToken;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(String createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }
}
