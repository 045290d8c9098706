/*
 * Pairs a user id with that user's door authorizations; the id defaults to 0 and the setter stores
 * the caller's list reference.
 */
package com.taltevo.android.vendor.module.aclink.main.key.model;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;

import java.util.List;

public class UserNewKey {
    public long userId;
    public List<DoorAuthLiteDTO> auths;

    public List<DoorAuthLiteDTO> getAuths() {
        return auths;
    }

    public long getUserId() {
        return userId;
    }

    public void setAuths(List<DoorAuthLiteDTO> auths) {
        this.auths = auths;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
