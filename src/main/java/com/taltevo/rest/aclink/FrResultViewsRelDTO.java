/*
 * Describes one row that pairs a viewId with a door, given by doorId and doorName. It also holds
 * namespace, creator and operator ids with their times, and a status. Fields are public with plain
 * accessors, and toString renders through StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class FrResultViewsRelDTO {
	public Long id;
    public Integer namespaceId;
    /**
     * viewId is a plain Long that nothing here checks against any FrResultViewsDTO id, so a
     * mismatched or null value is stored as given.
     */
    public Long viewId;
    public String doorName;
    public Long doorId;
    public Long creatorUid;
    /**
     * The two Timestamp fields are mutable and shared by reference through their accessors.
     */
    public java.sql.Timestamp createTime;
    public Long operatorUid;
    public java.sql.Timestamp operateTime;
    public Byte  status;
	public java.sql.Timestamp getCreateTime() {
		return createTime;
	}
	public Long getCreatorUid() {
		return creatorUid;
	}
	public Long getDoorId() {
		return doorId;
	}
	public String getDoorName() {
		return doorName;
	}
	public Long getId() {
		return id;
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
	public Byte getStatus() {
		return status;
	}
	public Long getViewId() {
		return viewId;
	}
	public void setCreateTime(java.sql.Timestamp createTime) {
		this.createTime = createTime;
	}
	public void setCreatorUid(Long creatorUid) {
		this.creatorUid = creatorUid;
	}
	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}
	public void setDoorName(String doorName) {
		this.doorName = doorName;
	}
	public void setId(Long id) {
		this.id = id;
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
	public void setStatus(Byte status) {
		this.status = status;
	}
	public void setViewId(Long viewId) {
		this.viewId = viewId;
	}
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
