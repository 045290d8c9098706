/*
 * Describes a message session for display: a name, avatar, alias and message type, plus two byte
 * flags, all plain fields with accessors.
 */
package com.taltevo.rest.user;

/**
 * Data of a message session info.
 */
public class MessageSessionInfoDTO {
    public String name;
    public String avatar;
    /**
     * Boxed Byte flag; nothing here limits which values it holds, and unset reads as null.
     */
    public Byte muteFlag;
    public String messageType;
    public String alias;
    /**
     * Another boxed Byte flag with no range check; its meaning is not set by this class.
     */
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

    public Byte getMuteFlag() {
        return muteFlag;
    }

    public void setMuteFlag(Byte muteFlag) {
        this.muteFlag = muteFlag;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Byte getIsNameEmptyBefore() {
        return isNameEmptyBefore;
    }

    public void setIsNameEmptyBefore(Byte isNameEmptyBefore) {
        this.isNameEmptyBefore = isNameEmptyBefore;
    }
}
