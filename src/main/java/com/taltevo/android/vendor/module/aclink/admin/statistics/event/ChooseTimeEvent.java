/*
 * Carries a time selection: a list position, a time value as a long, and a time-axis kind stored
 * as the raw byte code of a TimeAxisType.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.event;

import com.taltevo.rest.aclink.TimeAxisType;

public final class ChooseTimeEvent {

  public Integer position = 0;
  public long time;
  public byte timeAxisType;

  public final Integer getPosition() {
    return this.position;
  }

  public final void setPosition(Integer position) {
    this.position = position;
  }

  public final long getTime() {
    return this.time;
  }

  public final void setTime(long time) {
    this.time = time;
  }

  public final byte getTimeAxisType() {
    return this.timeAxisType;
  }

  public final void setTimeAxisType(byte timeAxisType) {
    this.timeAxisType = timeAxisType;
  }

  /**
   * Defaults the axis to the per-day code, so an event used without setTimeAxisType still holds a
   * valid code, while time stays 0.
   */
  public ChooseTimeEvent() {
    this.timeAxisType = TimeAxisType.PER_DAY.getCode();
  }
}
