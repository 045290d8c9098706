/*
 * Card authorization record with a card number, id, status, sync status, name, owner name and
 * owner type. name, ownerName, ownerType and cardSyncStatus have getters and setters. cardNo, id
 * and status have setters only, though every field is public. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessCardAuthDTO {

    public Byte cardSyncStatus;
    public String name;
    public String ownerName;
    public Byte ownerType;
    /**
     * A boxed Long, so an unset card number stays null rather than 0.
     */
    public Long cardNo;
    public Long id;
    public Byte status;

    public Byte getCardSyncStatus() {
        return cardSyncStatus;
    }

    public void setCardSyncStatus(Byte cardSyncStatus) {
        this.cardSyncStatus = cardSyncStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setCardNo(Long cardNo) {
        this.cardNo = cardNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
