/*
 * Holds a door server lookup result: a list of cameras, a list of Ipad entries and one server,
 * each read and replaced through plain getters and setters.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchDoorServerResponse {

  @ItemType(AclinkCameraDTO.class)
  public List<AclinkCameraDTO> cameras;

  @ItemType(AclinkIPadDTO.class)
  public List<AclinkIPadDTO>   Ipad;

  @ItemType(AclinkServerDTO.class)
  public AclinkServerDTO server;

  public List<AclinkCameraDTO> getCameras() {
    return cameras;
  }

  public List<AclinkIPadDTO> getIpad() {
    return Ipad;
  }

  public AclinkServerDTO getServer() {
    return server;
  }

  public void setCameras(List<AclinkCameraDTO> cameras) {
    this.cameras = cameras;
  }

  public void setIpad(List<AclinkIPadDTO> ipad) {
    Ipad = ipad;
  }

  public void setServer(AclinkServerDTO server) {
    this.server = server;
  }

  @Override
  public String toString() {
    // Delegates to StringHelper.toJsonString rather than building the text field by field.
    return StringHelper.toJsonString(this);
  }
}
