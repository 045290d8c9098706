/*
 * Holds a building area's id and name plus the Byte flag isHaveRelateBuilding, all nullable. The
 * class gives no meaning to particular flag values and does not override toString.
 */
package com.taltevo.rest.community;

public class BuildingAreaDTO {
	public Long id;
	public String name;
	public Byte isHaveRelateBuilding;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Byte getIsHaveRelateBuilding() {
		return isHaveRelateBuilding;
	}
	public void setIsHaveRelateBuilding(Byte isHaveRelateBuilding) {
		this.isHaveRelateBuilding = isHaveRelateBuilding;
	}
	
	
}
