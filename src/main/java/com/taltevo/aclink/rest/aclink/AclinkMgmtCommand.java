/*
 * Carries a door id, a server id and Wi-Fi credentials as a command object whose public fields can
 * also be reached through getters and setters; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class AclinkMgmtCommand {
    /**
     * The NotNull constraints on doorId, serverId and wifiSsid take effect only where a Bean
     * Validation validator checks this object; wifiPwd has none, so a null password passes.
     */
    @NotNull
    public Long doorId;
    @NotNull
    public Long serverId;
    public String wifiPwd;
    @NotNull
    public String wifiSsid;
    
    public AclinkMgmtCommand() {
        
    }
    
    public Long getDoorId() {
        return doorId;
    }
    public Long getServerId() {
        return serverId;
    }
    public String getWifiPwd() {
        return wifiPwd;
    }
    public String getWifiSsid() {
        return wifiSsid;
    }
    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }
    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }
    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
