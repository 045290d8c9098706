/*
 * Carries the input for sending one templated SMS: a namespace and template code, plus optional
 * locale, mobile, variables and handler strings. Each field is public and also has a getter and
 * setter over the same field, so both paths see the same state.
 */
package com.taltevo.rest.sms;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class SendSmsCommand {
	/**
	 * Checked only when a Bean Validation validator runs on this object; assigning null through
	 * the field or setter is never rejected.
	 */
	@NotNull
	public Integer namespaceId;

	@NotNull
	public Integer templateCode;

	public String locale;

	public String mobile;

	public String variables;

	public String handler;

	public String getHandler() {
		return handler;
	}

	public String getLocale() {
		return locale;
	}

	public String getMobile() {
		return mobile;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Integer getTemplateCode() {
		return templateCode;
	}

	public String getVariables() {
		return variables;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setTemplateCode(Integer templateCode) {
		this.templateCode = templateCode;
	}

	public void setVariables(String variables) {
		this.variables = variables;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
