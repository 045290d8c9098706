/*
 * Two boxed status bytes, one for face sync and one for system sync. Either stays null if never
 * set, and toString hands both to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetPhotoSyncResultResponse {
    public Byte faceSyncStatus;
    public Byte systemSyncStatus;

    public Byte getFaceSyncStatus() {
        return faceSyncStatus;
    }

    public Byte getSystemSyncStatus() {
        return systemSyncStatus;
    }

    public void setFaceSyncStatus(Byte faceSyncStatus) {
        this.faceSyncStatus = faceSyncStatus;
    }

    public void setSystemSyncStatus(Byte systemSyncStatus) {
        this.systemSyncStatus = systemSyncStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
