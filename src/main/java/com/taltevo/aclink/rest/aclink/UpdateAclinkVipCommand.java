/*
 * Request payload for updating a VIP record picked by id and scoped by owner type and owner id. It
 * carries title, name, welcome text, phone, organisation name and image URL, plus three lists:
 * organisation ids, user ids and reception target DTOs. Each getter and setter simply reads or
 * writes its public field, and toString serialises the object to JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateAclinkVipCommand {
	public Long id;
	public Byte ownerType;
	public Long ownerId;
	public String title;
	public String name;
	public String welcome;
	public String phone;
	@ItemType(Long.class)
	public List<Long> orgIds;
	@ItemType(Long.class)
	public List<Long> userIds;
	@ItemType(AclinkVipReceptionDTO.class)
	public List<AclinkVipReceptionDTO> targets;
	public String organizationName;
	public String imgUrl;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Byte getOwnerType() {
		return ownerType;
	}
	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getWelcome() {
		return welcome;
	}
	public void setWelcome(String welcome) {
		this.welcome = welcome;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public List<Long> getOrgIds() {
		return orgIds;
	}
	public void setOrgIds(List<Long> orgIds) {
		this.orgIds = orgIds;
	}
	public List<Long> getUserIds() {
		return userIds;
	}
	public void setUserIds(List<Long> userIds) {
		this.userIds = userIds;
	}
	public List<AclinkVipReceptionDTO> getTargets() {
		return targets;
	}
	public void setTargets(List<AclinkVipReceptionDTO> targets) {
		this.targets = targets;
	}
	public String getOrganizationName() {
		return organizationName;
	}
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	@Override
	public String toString() {
        return StringHelper.toJsonString(this);
	}

}
