/*
 * Lists three authorization categories, each with a fixed byte code of 0, 1 or 2, which getCode
 * returns.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.model;

public enum  StatisticsAuthType {

  COMMON((byte)0),
  TEMP((byte)1),
  UNAUTH((byte)2);

  public final byte code;


  private StatisticsAuthType(byte code) {
    this.code = code;
  }

  public final byte getCode() {
    return this.code;
  }
}
