/*
 * Describes one form-title node as a mutable bean that can hold its children. The dto field is a
 * list of the same type, so nodes nest into a tree. Each node carries an itemType byte, a name, a
 * path and a status, plus owner, namespace, creator and operator details with their timestamps.
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class AclinkFormTitlesDTO {

	public Timestamp createTime;
	public Long creatorUid;
	/**
	 * dto refers to AclinkFormTitlesDTO itself. A node placed in its own list, directly or through
	 * a descendant, forms a cycle that loops in any walk that follows dto without tracking visited
	 * nodes.
	 */
	public List<AclinkFormTitlesDTO> dto;
	public Long id;
	public Byte itemType;
	public String name;
	public Integer namespaceId;
	public Timestamp operateTime;
	public Long operatorUid;
	public Long ownerId;
	public Byte ownerType;
	/**
	 * path is a free String, and nothing here derives it from the nesting in dto.
	 */
	public String path;
	public Byte status;

	public Timestamp getCreateTime() {
		return createTime;
	}

	public Long getCreatorUid() {
		return creatorUid;
	}

	public List<AclinkFormTitlesDTO> getDto() {
		return dto;
	}

	public Long getId() {
		return id;
	}

	public Byte getItemType() {
		return itemType;
	}

	public String getName() {
		return name;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Timestamp getOperateTime() {
		return operateTime;
	}

	public Long getOperatorUid() {
		return operatorUid;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public Byte getOwnerType() {
		return ownerType;
	}

	public String getPath() {
		return path;
	}

	public Byte getStatus() {
		return status;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}

	public void setDto(List<AclinkFormTitlesDTO> dto) {
		this.dto = dto;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setItemType(Byte itemType) {
		this.itemType = itemType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOperateTime(Timestamp operateTime) {
		this.operateTime = operateTime;
	}

	public void setOperatorUid(Long operatorUid) {
		this.operatorUid = operatorUid;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
