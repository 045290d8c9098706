package com.taltevo.rest.user;

import java.util.List;

public class MessageSessionInfoDTO {
    public String name;
    public String avatar;
    public Object muteFlag;
    public Byte messageType;
    public List<Object> alias;
    public Byte isNameEmptyBefore;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Object getMuteFlag() {
        return muteFlag;
    }

    public void setMuteFlag(Object muteFlag) {
        this.muteFlag = muteFlag;
    }

    public Byte getMessageType() {
        return messageType;
    }

    public void setMessageType(Byte messageType) {
        this.messageType = messageType;
    }

    public List<Object> getAlias() {
        return alias;
    }

    public void setAlias(List<Object> alias) {
        this.alias = alias;
    }

    public Byte getIsNameEmptyBefore() {
        return isNameEmptyBefore;
    }

    public void setIsNameEmptyBefore(Byte isNameEmptyBefore) {
        this.isNameEmptyBefore = isNameEmptyBefore;
    }
}
