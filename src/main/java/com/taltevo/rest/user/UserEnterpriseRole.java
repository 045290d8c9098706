/*
 * Maps each enterprise role to a Byte code from 0 for NONE up to 4 for SUPER_MANAGER, and getRole
 * exposes that code.
 */
package com.taltevo.rest.user;

public enum UserEnterpriseRole {
	NONE((byte)0), ORDINARY_ROLE((byte)1), APPLICATION_MANAGER((byte)2), SYSTEM_MANAGER((byte)3), SUPER_MANAGER((byte)4);

	private UserEnterpriseRole(Byte role) {
		this.role = role;
	}

	/**
	 * Public and reassignable, so a setRole call changes the code that every user of that constant
	 * sees.
	 */
	public Byte role;

	public Byte getRole() {
		return role;
	}

	public void setRole(Byte role) {
		this.role = role;
	}

}
