/*
 * Holds a picked ChooseModel and its list position. Unlike the door access event, position starts
 * at 0, so getPosition returns null only if null is set explicitly.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.event;

import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;

public final class ChooseEvent {

  public Integer position = 0;
  public ChooseModel chooseModel;

  public final Integer getPosition() {
    return this.position;
  }

  public final void setPosition(Integer position) {
    this.position = position;
  }

  public final ChooseModel getChooseModel() {
    return this.chooseModel;
  }

  public final void setChooseModel(ChooseModel chooseModel) {
    this.chooseModel = chooseModel;
  }
}
