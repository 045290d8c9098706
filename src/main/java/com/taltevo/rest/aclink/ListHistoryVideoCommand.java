/*
 * Request for history videos of an owner, optionally filtered by keyword; unlike the current-video
 * command it has no camera, status or label filters.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListHistoryVideoCommand {
    public Long ownerId;
    public Byte ownerType;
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

    /**
     * toString hands off to StringHelper.toJsonString for the text form.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
