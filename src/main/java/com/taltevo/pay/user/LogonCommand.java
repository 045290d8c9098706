/*
 * Carries a logon request's identifier token and password on top of the base command fields, both
 * marked NotNull for bean validation.
 */
package com.taltevo.pay.user;

import com.taltevo.pay.base.BizSystemBaseCommand;

import javax.validation.constraints.NotNull;

public class LogonCommand extends BizSystemBaseCommand {
    /**
     * The constraints act only when a validator runs; the setters accept null.
     */
    @NotNull
    private String identifierToken;
    @NotNull
    private String password;
    
    public String getIdentifierToken() {
        return identifierToken;
    }
    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    
}
