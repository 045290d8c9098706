/*
 * Holds the outcome of a photo sync: a Byte resCode and a taskUid string, both null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SyncLocalPhotoByPhotoIdResponse {

  /**
   * resCode is a boxed Byte, so a missing code stays null rather than reading as zero.
   */
  public Byte resCode;

  public String taskUid;

  public SyncLocalPhotoByPhotoIdResponse() {

  }

  public Byte getResCode() {
    return this.resCode;
  }

  public String getTaskUid() {
    return this.taskUid;
  }

  public void setResCode(Byte resCode) {
    this.resCode = resCode;
  }

  public void setTaskUid(String taskUid) {
    this.taskUid = taskUid;
  }

  @Override
  public String toString() {
    return StringHelper.toJsonString(this);
  }

}
