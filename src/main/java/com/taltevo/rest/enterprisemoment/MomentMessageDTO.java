package com.taltevo.rest.enterprisemoment;

/**
 * Data of a moment message.
 */
public class MomentMessageDTO {
    public Long enterpriseMomentId;
    public String operatorAvatarUrl;
    public String operatorName;
    public Long operatorUid;
    public String message;
    public String messageType;
    public String momentAttachmentUrl;
    public String momentContent;
    public Long operateTime;
    public Byte sourceDeleteFlag;
    public Byte momentDeleteFlag;

    public Long getEnterpriseMomentId() {
        return enterpriseMomentId;
    }

    public void setEnterpriseMomentId(Long enterpriseMomentId) {
        this.enterpriseMomentId = enterpriseMomentId;
    }

    public String getOperatorAvatarUrl() {
        return operatorAvatarUrl;
    }

    public void setOperatorAvatarUrl(String operatorAvatarUrl) {
        this.operatorAvatarUrl = operatorAvatarUrl;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMomentAttachmentUrl() {
        return momentAttachmentUrl;
    }

    public void setMomentAttachmentUrl(String momentAttachmentUrl) {
        this.momentAttachmentUrl = momentAttachmentUrl;
    }

    public String getMomentContent() {
        return momentContent;
    }

    public void setMomentContent(String momentContent) {
        this.momentContent = momentContent;
    }

    public Long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
    }

    public Byte getSourceDeleteFlag() {
        return sourceDeleteFlag;
    }

    public void setSourceDeleteFlag(Byte sourceDeleteFlag) {
        this.sourceDeleteFlag = sourceDeleteFlag;
    }

    public Byte getMomentDeleteFlag() {
        return momentDeleteFlag;
    }

    public void setMomentDeleteFlag(Byte momentDeleteFlag) {
        this.momentDeleteFlag = momentDeleteFlag;
    }
}
