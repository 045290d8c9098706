package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Flat record that ties a door authorization to its owner (id and type), user and door, plus its
 * own id. It has plain accessors and prints as JSON.
 */
public class OwnerDoorAuthDTO {

	public Long id; 
	public Long ownerId;
	public Byte ownerType;
	public Long doorAuthId;
	public Long userId;
	public Long doorId;
	
	/**
	 * The explicit no-arg constructor leaves all six fields null, so callers fill the object
	 * through the setters or the public fields.
	 */
	public OwnerDoorAuthDTO() {
		super();
	}
	public Long getDoorAuthId() {
		return doorAuthId;
	}
	public Long getDoorId() {
		return doorId;
	}
	public Long getId() {
		return id;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public Byte getOwnerType() {
		return ownerType;
	}
	public Long getUserId() {
		return userId;
	}
	public void setDoorAuthId(Long doorAuthId) {
		this.doorAuthId = doorAuthId;
	}
	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	@Override
	public String toString() {
		// Prints all six fields as JSON via StringHelper, which is useful for logging one
		// authorization row.
		return StringHelper.toJsonString(this);
	}
	  
}
