/*
 * Holds an authorization level record with its id, name, user phone and level type, and toString
 * renders it through StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkAuthLevelDTO {
	public Long id;
	public String name;
	public String userPhone;
	public Byte levelType;
	
	
	public Long getId() {
		return id;
	}
	/**
	 * The field is a boxed Byte but the return type is primitive, so calling this before a level
	 * type is set throws NullPointerException.
	 */
	public byte getLevelType() {
		return levelType;
	}
	public String getName() {
		return name;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * A primitive argument is autoboxed, while the Byte overload below also accepts null.
	 */
	public void setLevelType(byte levelType) {
		this.levelType = levelType;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	public void setLevelType(Byte levelType) {
		this.levelType = levelType;
	}
	
	
}
