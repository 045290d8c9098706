/*
 * Names a server and a VIP for a sync notice, both as boxed ids that may be null; the empty
 * constructor allows building it first and filling it afterwards.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class NotifySyncCommand {
    public Long serverId;
    public Long vipId;

    public NotifySyncCommand() {
    }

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
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
