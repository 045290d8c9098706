/*
 * Carries an owner id and type, both marked @NotNull for Bean Validation, plus an optional
 * keyWord, as a bean with getters, setters and a JSON toString through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListSelectDoorsAndGroupsCommand {

    @NotNull
    public Long ownerId;
 
    @NotNull
    public Byte ownerType;
    
    /**
     * keyWord has no constraint, so validation accepts null here.
     */
    public String keyWord;

    public String getKeyWord() {
        return keyWord;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
