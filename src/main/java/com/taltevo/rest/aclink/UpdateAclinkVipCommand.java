/*
 * Holds the input for updating one VIP entry: an id, display text (name, title, welcome), an image
 * URL, a phone number, an organization name, an owner id and type, lists of user and organization
 * ids, and a list of reception targets. Every field is public, and each getter or setter only
 * reads or assigns its field with no checks, so null or empty lists pass through unchanged.
 * toString renders the object through StringHelper for logging.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateAclinkVipCommand {
	
    public Long id;

    public String imgUrl;

    public String name;

	/**
	 * ItemType names Long as the element class because generic erasure leaves List<Long> without
	 * its element type at runtime.
	 */
	@ItemType(Long.class)
	public List<Long> userIds;

	@ItemType(Long.class)
	public List<Long> orgIds;

	public String organizationName;

	public Long ownerId;

	public Byte ownerType;

	public String phone;

	/**
	 * Reception targets are AclinkVipReceptionDTO objects, and the annotation gives that element
	 * class for the same reason.
	 */
	@ItemType(AclinkVipReceptionDTO.class)
	public List<AclinkVipReceptionDTO> targets;

    public String title;
    
    public String welcome;

    public Long getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getName() {
		return name;
	}

	public List<Long> getOrgIds() {
		return orgIds;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public Byte getOwnerType() {
		return ownerType;
	}

	public String getPhone() {
		return phone;
	}

	public List<AclinkVipReceptionDTO> getTargets() {
		return targets;
	}

	public String getTitle() {
		return title;
	}

	public List<Long> getUserIds() {
		return userIds;
	}

	public String getWelcome() {
		return welcome;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrgIds(List<Long> orgIds) {
		this.orgIds = orgIds;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through this
	 * command.
	 */
	public void setTargets(List<AclinkVipReceptionDTO> targets) {
		this.targets = targets;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserIds(List<Long> userIds) {
		this.userIds = userIds;
	}

	public void setWelcome(String welcome) {
		this.welcome = welcome;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
