/*
 * Describes one service alliance as returned to a client. It holds an id, the owner (ownerType
 * plus ownerId), namespace and type, a name and description, cover attachments, and categories as
 * id/name pairs. It also holds Byte switches for category style, banner and description. Every
 * field is public and also has a getter and setter over the same value, so both routes see one
 * state. UpdateServiceAllianceCommandV2 carries the same fields except name.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class GetServiceAllianceV2Response {

	public Byte categoryStyleFlag;

	public Byte categoryStyle;

	public Byte bannerFlag;

	public String description;

	public Integer namespaceId;
	public Long id;

	@NotNull
	public String ownerType;

	/**
	 * As with ownerType, the constraint marks ownerId as required for validation, but nothing here
	 * stops a null from being stored.
	 */
	@NotNull
	public Long ownerId;

    public Long type;
	
	public String name;
	
	@ItemType(ServiceAllianceAttachmentDTO.class)
	public List<ServiceAllianceAttachmentDTO> coverAttachments;

	public Byte descriptionFlag;

    /**
     * The categories are plain id/name pairs; the list is nullable and is not checked for
     * duplicates here.
     */
    public List<IdNameInfoDTO> categories;


    public GetServiceAllianceV2Response(){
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

	public String getName() {
		return name;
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

	public void setName(String name) {
		this.name = name;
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
	 * Printing or logging this response uses StringHelper's output instead of the default Object
	 * text.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
