/*
 * Request to create a customized app category, carrying namespace, name, parent id, location type,
 * leaf flag and icon URI. No field is validated or defaulted here, so every one starts null.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

public class CreateCustomizedAppCategoryCommand {

	public Integer namespaceId;

	public String name;

	public Long parentId;

	/**
	 * locationType and leafFlag are nullable Byte codes whose values are neither checked nor
	 * interpreted in this class.
	 */
	public Byte locationType;

	public Byte leafFlag;

	public String iconUri;

	/**
	 * Callers or a deserializer must set whichever fields the consumer needs, since this
	 * constructor assigns nothing.
	 */
	public CreateCustomizedAppCategoryCommand() {}

	public String getIconUri() {
		return iconUri;
	}

	public Byte getLeafFlag() {
		return leafFlag;
	}

	public Byte getLocationType() {
		return locationType;
	}

	public String getName() {
		return name;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setIconUri(String iconUri) {
		this.iconUri = iconUri;
	}

	public void setLeafFlag(Byte leafFlag) {
		this.leafFlag = leafFlag;
	}

	public void setLocationType(Byte locationType) {
		this.locationType = locationType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
