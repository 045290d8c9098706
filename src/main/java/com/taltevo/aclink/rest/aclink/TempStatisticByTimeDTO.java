/*
 * One row of a time-based statistic: a createTime string, a numeric logTime and a count in number,
 * all nullable with plain accessors.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class TempStatisticByTimeDTO {

  /**
   * createTime and logTime are separate fields, and neither setter derives one from the other.
   */
  public String createTime;

  public Long   logTime;

  public Long   number;

  public TempStatisticByTimeDTO() {

  }

  public String getCreateTime() {
    return this.createTime;
  }

  public Long getLogTime() {
    return this.logTime;
  }

  public Long getNumber() {
    return this.number;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setLogTime(Long logTime) {
    this.logTime = logTime;
  }

  public void setNumber(Long number) {
    this.number = number;
  }

  @Override
  public String toString() {
    return StringHelper.toJsonString(this);
  }

}
