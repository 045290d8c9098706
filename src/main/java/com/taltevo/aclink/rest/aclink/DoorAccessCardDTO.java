/*
 * Describes one door access card record: card number, owning user and phone, creator and creation
 * time, byte status codes, namespace and the organizations listed for it. Fields are public and
 * also have plain accessors, and toString serializes the object as JSON via StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.organization.OrganizationSimpleDTO;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class DoorAccessCardDTO {
	 public Long id;
	 
	 public String phone;
	 
	 public Long userId;
	 
	 public String userName;
	 
	 /**
	  * cardNo is a Long, so card numbers beyond the int range fit, and an absent value stays null.
	  */
	 public Long cardNo;
	 
	 public Long creator;
	 
	 /**
	  * createTime uses java.sql.Timestamp, which adds nanosecond precision on top of the
	  * milliseconds of java.util.Date.
	  */
	 public Timestamp createTime;
	 
	 public Byte syncStatus;
	 
	 public Byte doorType;
	 
	 public Byte status;
	 
	 public Integer namespaceId;
	 
	 @ItemType(OrganizationSimpleDTO.class)
	 public List<OrganizationSimpleDTO> orgs;

	public Long getId() {
		return id;
	}

	public String getPhone() {
		return phone;
	}

	public Long getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public Long getCardNo() {
		return cardNo;
	}

	public Long getCreator() {
		return creator;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public Byte getSyncStatus() {
		return syncStatus;
	}

	public Byte getDoorType() {
		return doorType;
	}

	public Byte getStatus() {
		return status;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setCardNo(Long cardNo) {
		this.cardNo = cardNo;
	}

	public void setCreator(Long creator) {
		this.creator = creator;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setSyncStatus(Byte syncStatus) {
		this.syncStatus = syncStatus;
	}

	public void setDoorType(Byte doorType) {
		this.doorType = doorType;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public List<OrganizationSimpleDTO> getOrgs() {
		return orgs;
	}

	public void setOrgs(List<OrganizationSimpleDTO> orgs) {
		this.orgs = orgs;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
