/*
 * Pairs an authId with a newStorey value, both boxed Longs set through setters; toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkUpdateLinglingStoreyCommand {

    public Long authId;
    public Long newStorey;

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public void setNewStorey(Long newStorey) {
        this.newStorey = newStorey;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
