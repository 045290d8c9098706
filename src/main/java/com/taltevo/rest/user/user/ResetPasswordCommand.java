/*
 * Carries an identifier token, a new password and an optional namespace. Both the token and the
 * password are @NotNull, which is checked only when a Bean Validation validator runs; the class
 * itself stores whatever it is given.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ResetPasswordCommand {

	@NotNull
    public String  identifierToken;
	
	@NotNull
    public String  newPassword;
	
    public Integer namespaceId;
    
    public ResetPasswordCommand() {
    }

	public String getIdentifierToken() {
		return identifierToken;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
