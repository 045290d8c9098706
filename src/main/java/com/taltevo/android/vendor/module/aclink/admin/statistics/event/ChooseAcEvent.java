/*
 * Holds a chosen door access item together with its list position, as a mutable event object. Both
 * fields start null until their setters are called.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.event;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;

public final class ChooseAcEvent {

  public Integer position;
  public DoorAccessDTO doorAccessDTO;

  public final Integer getPosition() {
    return this.position;
  }

  public final void setPosition(Integer position) {
    this.position = position;
  }

  public final DoorAccessDTO getDoorAccessDTO() {
    return this.doorAccessDTO;
  }

  public final void setDoorAccessDTO(DoorAccessDTO doorAccessDTO) {
    this.doorAccessDTO = doorAccessDTO;
  }
}
