/*
 * Carries a query for time-based statistics: owner id and type, app id, a start and end time, a
 * page size, and the current PM and project ids, all nullable with plain accessors.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class TempStatisticByTimeCommand {

  public Long ownerId;

  public Byte ownerType;

  public Long appId;

  /**
   * startTime and endTime are boxed Long values with no unit or ordering check here, so a start
   * after the end, or a null bound, passes through unchanged.
   */
  public Long startTime;

  public Long endTime;

  /**
   * pageSize is a nullable Integer, and this class rejects neither zero nor negative values.
   */
  public Integer pageSize;

  /**
   * currentPMId and currentProjectId are independent fields, and setting one never sets the other.
   */
  public Long currentPMId;

  public Long currentProjectId;

  public TempStatisticByTimeCommand() {

  }

  public Long getOwnerId() {
    return this.ownerId;
  }

  public Byte getOwnerType() {
    return this.ownerType;
  }

  public Long getAppId() {
    return appId;
  }

  public Long getStartTime() {
    return startTime;
  }

  public Long getEndTime() {
    return endTime;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public Long getCurrentPMId() {
    return currentPMId;
  }

  public Long getCurrentProjectId() {
    return currentProjectId;
  }

  public void setOwnerId(Long ownerId) {
    this.ownerId = ownerId;
  }

  public void setOwnerType(Byte ownerType) {
    this.ownerType = ownerType;
  }

  public void setAppId(Long appId) {
    this.appId = appId;
  }

  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  public void setEndTime(Long endTime) {
    this.endTime = endTime;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public void setCurrentPMId(Long currentPMId) {
    this.currentPMId = currentPMId;
  }

  public void setCurrentProjectId(Long currentProjectId) {
    this.currentProjectId = currentProjectId;
  }

  @Override
  public String toString() {
    return StringHelper.toJsonString(this);
  }

}
