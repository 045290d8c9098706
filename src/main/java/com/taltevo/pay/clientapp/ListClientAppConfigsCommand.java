/*
 * Command for listing client-app payment configurations. Neither field has a constraint, so either
 * or both may be null.
 */
package com.taltevo.pay.clientapp;

import com.taltevo.pay.base.BizSystemBaseCommand;

public class ListClientAppConfigsCommand extends BizSystemBaseCommand {
    
    private String accountCode;
    
    private Long clientAppId;

    public Long getClientAppId() {
        return clientAppId;
    }

    public void setClientAppId(Long clientAppId) {
        this.clientAppId = clientAppId;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }
    
}
