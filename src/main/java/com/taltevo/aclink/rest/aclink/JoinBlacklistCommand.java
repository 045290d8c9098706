/*
 * Command whose levelId, levelType, ownerId and ownerType carry Bean Validation @NotNull
 * constraints, while name and namespaceId may stay null. The annotations only take effect where a
 * validator checks the object, because the setters themselves accept null.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class JoinBlacklistCommand {
	/**
	 * All four annotated fields are boxed, so they default to null, and an instance built with the
	 * no-arg constructor fails validation until each of them is set.
	 */
	@NotNull
	public Long levelId;
	@NotNull
	public Byte levelType;
	public String name;
	public Integer namespaceId;
	@NotNull
	public Long ownerId;
	@NotNull
	public Byte ownerType;

	public JoinBlacklistCommand() {
	}

	public Long getLevelId() {
		return this.levelId;
	}

	public Byte getLevelType() {
		return this.levelType;
	}

	public String getName() {
		return this.name;
	}

	public Integer getNamespaceId() {
		return this.namespaceId;
	}

	public Long getOwnerId() {
		return this.ownerId;
	}

	public Byte getOwnerType() {
		return this.ownerType;
	}

	public void setLevelId(Long levelId) {
		this.levelId = levelId;
	}

	public void setLevelType(Byte levelType) {
		this.levelType = levelType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}

	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
