/*
 * Links a doorId with a serverId, both boxed Longs set through setters; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkUrlSettingCommand {

    public Long doorId;
    public Long serverId;

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
