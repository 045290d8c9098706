/*
 * Carries a serverId and a vipId as two nullable Longs, with getters, setters and a StringHelper
 * JSON toString. Neither field is validated.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class NotifySyncCommand {

    public Long serverId;
    
    public Long vipId;

    public Long getServerId() {
        return serverId;
    }

    public Long getVipId() {
        return vipId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public void setVipId(Long vipId) {
        this.vipId = vipId;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
