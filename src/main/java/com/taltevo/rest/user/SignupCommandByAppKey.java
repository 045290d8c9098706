/*
 * Carries the inputs of a signup by app key: an identifier type and value, an override flag, a
 * channel id, a namespace id and a region code, each a plain field with accessors.
 */
package com.taltevo.rest.user;

public class SignupCommandByAppKey {
    public String type;
    public String userIdentifier;
    /**
     * Boxed Integer used as a flag; nothing here limits it to particular values, and unset reads
     * as null.
     */
    public Integer ifExistsThenOverride;
    /**
     * The underscore name carries into the accessors getChannel_id and setChannel_id, so renaming
     * the field changes both.
     */
    public Long channel_id;
    public Integer namespaceId;
    public Integer regionCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public Integer getIfExistsThenOverride() {
        return ifExistsThenOverride;
    }

    public void setIfExistsThenOverride(Integer ifExistsThenOverride) {
        this.ifExistsThenOverride = ifExistsThenOverride;
    }

    public Long getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(Long channel_id) {
        this.channel_id = channel_id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }
}
