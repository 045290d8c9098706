/*
 * Carries an identifier with a picture code and an optional namespace and region. Only identifier
 * has @NotNull, so pictureCode may be null here and any requirement for it must be enforced
 * elsewhere.
 */
package com.taltevo.rest.user.user;

import javax.validation.constraints.NotNull;

public class SendCodeWithPictureValidateCommand {

	@NotNull
	public String identifier;

    public Integer namespaceId;
    
    public String pictureCode;
    
    public Integer regionCode;
    
    public SendCodeWithPictureValidateCommand(){
    }

	public String getIdentifier() {
		return identifier;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getPictureCode() {
		return pictureCode;
	}

	public Integer getRegionCode() {
		return regionCode;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPictureCode(String pictureCode) {
		this.pictureCode = pictureCode;
	}

	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}
}
