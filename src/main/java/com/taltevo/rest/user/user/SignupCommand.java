/*
 * Signup request whose type, token and region code carry Bean Validation constraints. The channel,
 * namespace and override flag are optional boxed values that stay null when absent.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

public class SignupCommand {
	/**
	 * Pattern matching covers the whole string, so only exactly "mobile" or "email" passes, and
	 * "Email" or "emails" fails; Pattern accepts null, which is why NotNull is also needed.
	 */
	@NotNull
	@Pattern(regexp = "mobile|email") public String type;
	/**
	 * Only non-null is enforced, so an empty string still passes validation.
	 */
	@NotNull public String token;

	public Long channel_id;

	public Integer namespaceId;

	public Integer ifExistsThenOverride;

	//手机号码国家归属区域
	@NotNull
	public Integer regionCode;

	public Long getChannel_id() {
		return channel_id;
	}

	public Integer getIfExistsThenOverride() {
		return ifExistsThenOverride;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Integer getRegionCode() {
		return regionCode;
	}

	public String getToken() {
		return token;
	}

	public String getType() {
		return type;
	}

	public void setChannel_id(Long channel_id) {
		this.channel_id = channel_id;
	}

	public void setIfExistsThenOverride(Integer ifExistsThenOverride) {
		this.ifExistsThenOverride = ifExistsThenOverride;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// Prints the command as JSON through StringHelper.
		return StringHelper.toJsonString(this);
	}
}
