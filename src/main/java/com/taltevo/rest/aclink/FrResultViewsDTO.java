/*
 * Describes one FrResultViews record. It holds id, namespace, name, creator and operator ids with
 * their times, style id, device type, uuid, status, owner type and id, server id, a url, an
 * isRemind flag and a list of FrResultViewsRelDTO rows. Every field is public, with a getter and
 * setter that pass the value through unchanged, and toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FrResultViewsDTO {
	public Long id;
    public Integer namespaceId;
    public String name;
    public Long creatorUid;
    /**
     * createTime and operateTime are mutable java.sql.Timestamp objects that are shared by
     * reference with whoever sets or reads them.
     */
    public java.sql.Timestamp createTime;
    public Long operatorUid;
    public java.sql.Timestamp operateTime;
    public Long styleId;
    public Byte deviceType;
    public String uuid;
    public Byte  status;
    public Byte  ownerType;
    public Long  ownerId;
    public Long  serverId;
    
    public List<FrResultViewsRelDTO>  relDtos;

    public String url;
    /**
     * isRemind is a boxed Byte, so null stays distinct from any set value.
     */
    public Byte isRemind;
    
	public java.sql.Timestamp getCreateTime() {
		return createTime;
	}

	public Long getCreatorUid() {
		return creatorUid;
	}

	public Byte getDeviceType() {
		return deviceType;
	}

	public Long getId() {
		return id;
	}

	public Byte getIsRemind() {
		return isRemind;
	}

	public String getName() {
		return name;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public java.sql.Timestamp getOperateTime() {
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

	public List<FrResultViewsRelDTO> getRelDtos() {
		return relDtos;
	}

	public Long getServerId() {
		return serverId;
	}

	public Byte getStatus() {
		return status;
	}

	public Long getStyleId() {
		return styleId;
	}

	public String getUrl() {
		return url;
	}

	public String getUuid() {
		return uuid;
	}

	public void setCreateTime(java.sql.Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}

	public void setDeviceType(Byte deviceType) {
		this.deviceType = deviceType;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsRemind(Byte isRemind) {
		this.isRemind = isRemind;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOperateTime(java.sql.Timestamp operateTime) {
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

	public void setRelDtos(List<FrResultViewsRelDTO> relDtos) {
		this.relDtos = relDtos;
	}

	public void setServerId(Long serverId) {
		this.serverId = serverId;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setStyleId(Long styleId) {
		this.styleId = styleId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
