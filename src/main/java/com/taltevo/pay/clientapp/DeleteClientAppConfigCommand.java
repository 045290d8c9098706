/*
 * Command naming, by a required id, the client-app payment configuration to delete.
 */
package com.taltevo.pay.clientapp;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class DeleteClientAppConfigCommand extends BizSystemBaseCommand {
    
    @NotNull
    private Long configId;

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }
    

}
