/*
 * Carries the same two required logon fields as LogonCommand, but standalone, without base command
 * fields.
 */
package com.taltevo.pay.user;

import javax.validation.constraints.NotNull;

public class LogonUserCommand {
    /**
     * NotNull is enforced by a validator, not by the setters.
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
