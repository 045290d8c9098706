/*
 * Carries an update to one service alliance. It holds the alliance id, namespace, owner (ownerType
 * plus ownerId) and type, a description with its descriptionFlag, Byte switches for category style
 * and banner, cover attachments, and categories as id/name pairs. The fields are the same as in
 * GetServiceAllianceV2Response except name. Every field is public and also has a getter and setter
 * over the same value.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class UpdateServiceAllianceCommandV2 {
	public Long id;

	public Byte categoryStyleFlag;

	public Byte categoryStyle;

	public Byte bannerFlag;

	public Byte descriptionFlag;

	public String description;

	public Integer namespaceId;

	@NotNull
	public String ownerType;

	/**
	 * Same rule as ownerType: ownerId is marked required for validation but is not enforced by the
	 * class itself.
	 */
	@NotNull
	public Long ownerId;

    public Long type;

	@ItemType(ServiceAllianceAttachmentDTO.class)
	public List<ServiceAllianceAttachmentDTO> coverAttachments;

    /**
     * Categories are id/name pairs. The list is kept as given, with no check for null, emptiness
     * or duplicate ids.
     */
    public List<IdNameInfoDTO> categories;

    public UpdateServiceAllianceCommandV2() {
	}

	public Byte getBannerFlag() {
		return bannerFlag;
	}

	public List<IdNameInfoDTO> getCategories() {
		return categories;
	}

	public Byte getCategoryStyle() {
		return categoryStyle;
	}

	public Byte getCategoryStyleFlag() {
		return categoryStyleFlag;
	}

	public List<ServiceAllianceAttachmentDTO> getCoverAttachments() {
		return coverAttachments;
	}

	public String getDescription() {
		return description;
	}

	public Byte getDescriptionFlag() {
		return descriptionFlag;
	}

	public Long getId() {
		return id;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getType() {
		return type;
	}

	public void setBannerFlag(Byte bannerFlag) {
		this.bannerFlag = bannerFlag;
	}
	public void setCategories(List<IdNameInfoDTO> categories) {
		this.categories = categories;
	}

	public void setCategoryStyle(Byte categoryStyle) {
		this.categoryStyle = categoryStyle;
	}

	public void setCategoryStyleFlag(Byte categoryStyleFlag) {
		this.categoryStyleFlag = categoryStyleFlag;
	}

	public void setCoverAttachments(List<ServiceAllianceAttachmentDTO> coverAttachments) {
		this.coverAttachments = coverAttachments;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDescriptionFlag(Byte descriptionFlag) {
		this.descriptionFlag = descriptionFlag;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setType(Long type) {
		this.type = type;
	}

	/**
	 * Printing or logging this command yields StringHelper.toJsonString's result, not the default
	 * Object text.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
