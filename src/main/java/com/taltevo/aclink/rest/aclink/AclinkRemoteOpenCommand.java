/*
 * Carries one authId set via setAuthId; toString delegates to StringHelper.toJsonString on this
 * object.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkRemoteOpenCommand {

    public Long authId;

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
