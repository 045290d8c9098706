/*
 * Wraps a list of UserAuthFormInfos and renders itself as JSON text through StringHelper in
 * toString.
 */
package com.taltevo.rest.community.admin.user_auth;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUserAuthFormInfosDTO  {
    public List<UserAuthFormInfos> userAuthFormInfosList;

    public ListUserAuthFormInfosDTO() {
    }

    public List<UserAuthFormInfos> getUserAuthFormInfosList() {
        return userAuthFormInfosList;
    }

    public void setUserAuthFormInfosList(List<UserAuthFormInfos> userAuthFormInfosList) {
        this.userAuthFormInfosList = userAuthFormInfosList;
    }

    /**
     * This delegates to StringHelper.toJsonString, so the string reflects the list's contents at
     * the time of the call.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
