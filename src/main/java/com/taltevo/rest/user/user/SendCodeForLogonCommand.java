/*
 * Carries a phone, a region and a namespace. No constructor is declared, so Java supplies the
 * default no-argument one and every field starts null. None of the fields is annotated.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class SendCodeForLogonCommand {
   
    public String phone;
    public Integer regionCode;
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return this.namespaceId;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

	public Integer getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
