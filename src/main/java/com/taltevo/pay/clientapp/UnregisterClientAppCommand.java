/*
 * Command naming, by a required client-app id, the client app to unregister.
 */
package com.taltevo.pay.clientapp;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class UnregisterClientAppCommand extends BizSystemBaseCommand {

    @NotNull
    private Long clientAppId;

    public Long getClientAppId() {
        return clientAppId;
    }

    public void setClientAppId(Long clientAppId) {
        this.clientAppId = clientAppId;
    }
    
}
