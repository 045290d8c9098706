/*
 * Carries one door id Long, read and written through getDoorId and setDoorId, with a StringHelper
 * JSON toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class NotifySyncVistorsCommand {

    public Long DoorId;

    public Long getDoorId() {
        return DoorId;
    }

    public void setDoorId(Long doorId) {
        DoorId = doorId;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
