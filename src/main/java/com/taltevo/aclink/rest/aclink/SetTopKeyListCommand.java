/*
 * Carries a user id, a namespace id and one authIdSortStr string, with accessors and a JSON
 * toString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class SetTopKeyListCommand {

  /**
   * authIdSortStr is a single String rather than a list, and this class neither parses nor checks
   * any ordering or separator inside it.
   */
  public String  authIdSortStr;
  public Integer namespaceId;
  public Long    userId;

  public SetTopKeyListCommand() {

  }

  public String getAuthIdSortStr() {
    return this.authIdSortStr;
  }

  public Integer getNamespaceId() {
    return this.namespaceId;
  }

  public Long getUserId() {
    return this.userId;
  }

  public void setAuthIdSortStr(String authIdSortStr) {
    this.authIdSortStr = authIdSortStr;
  }

  public void setNamespaceId(Integer namespaceId) {
    this.namespaceId = namespaceId;
  }

  public void setUserId(Long userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    return StringHelper.toJsonString(this);
  }

}
