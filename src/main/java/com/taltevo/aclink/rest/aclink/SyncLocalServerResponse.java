/*
 * Holds three lists returned for a local server sync (cameras, door accesses and Ipad entries),
 * each set and read as a whole list.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SyncLocalServerResponse {

  /**
   * Setters keep the caller's list reference and getters hand back that same reference, so a
   * change made through either side shows in both; a list never set stays null.
   */
  public List<AclinkCameraDTO> listCamera;

  public List<DoorAccessDTO>   listDoorAccess;

  public List<AclinkIPadDTO>   listIpad;

  public SyncLocalServerResponse() {

  }

  public List<AclinkCameraDTO> getListCamera() {
    return this.listCamera;
  }

  public List<DoorAccessDTO> getListDoorAccess() {
    return this.listDoorAccess;
  }

  public List<AclinkIPadDTO> getListIpad() {
    return this.listIpad;
  }

  public void setListCamera(List<AclinkCameraDTO> listCamera) {
    this.listCamera = listCamera;
  }

  public void setListDoorAccess(List<DoorAccessDTO> listDoorAccess) {
    this.listDoorAccess = listDoorAccess;
  }

  public void setListIpad(List<AclinkIPadDTO> listIpad) {
    this.listIpad = listIpad;
  }

  @Override
  public String toString() {
    return StringHelper.toJsonString(this);
  }

}
