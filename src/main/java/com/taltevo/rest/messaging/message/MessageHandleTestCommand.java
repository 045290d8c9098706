/*
 * Flat request that puts the inputs for three channels into one object: a byte flag per channel,
 * the app-message body and users, the SMS target token, and the email subject, body and address.
 * Only namespaceId is marked required, and every other field may be null. Here namespaceId is a
 * Long, whereas the check commands use Integer, so a value above Integer.MAX_VALUE fits here but
 * not there.
 */
package com.taltevo.rest.messaging.message;

import javax.validation.constraints.NotNull;

public class MessageHandleTestCommand {

    @NotNull
    public Long namespaceId;

    /**
     * There are three nullable Byte flags, one per channel, and no range is enforced on any of
     * them.
     */
    public Byte msgFlag;

    public Byte smsFlag;

    public Byte emailFlag;

    /**
     * messageBody, dstUid and senderUid share names and types with MsgCommand's fields, but no
     * sendMode or metadata is carried.
     */
    public String messageBody;

    public Long dstUid;

    public Long senderUid;

    public Long communityId;

    /**
     * Same name as SmsMsgCommand's target token, though this class has no SMS body, template id or
     * handler field.
     */
    public String dstIdentifyToken;

    /**
     * Email input is held as three plain strings here, with no format check on the address.
     */
    public String emailSubject;

    public String emailBody;

    public String emailAddress;

    public Long getCommunityId() {
        return communityId;
    }

    public String getDstIdentifyToken() {
        return dstIdentifyToken;
    }

    public Long getDstUid() {
        return dstUid;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEmailBody() {
        return emailBody;
    }

    public Byte getEmailFlag() {
        return emailFlag;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public Byte getMsgFlag() {
        return msgFlag;
    }

    public Long getNamespaceId() {
        return namespaceId;
    }

    public Long getSenderUid() {
        return senderUid;
    }

    public Byte getSmsFlag() {
        return smsFlag;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setDstIdentifyToken(String dstIdentifyToken) {
        this.dstIdentifyToken = dstIdentifyToken;
    }

    public void setDstUid(Long dstUid) {
        this.dstUid = dstUid;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmailBody(String emailBody) {
        this.emailBody = emailBody;
    }

    public void setEmailFlag(Byte emailFlag) {
        this.emailFlag = emailFlag;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setMsgFlag(Byte msgFlag) {
        this.msgFlag = msgFlag;
    }

    public void setNamespaceId(Long namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setSenderUid(Long senderUid) {
        this.senderUid = senderUid;
    }

    public void setSmsFlag(Byte smsFlag) {
        this.smsFlag = smsFlag;
    }
}
