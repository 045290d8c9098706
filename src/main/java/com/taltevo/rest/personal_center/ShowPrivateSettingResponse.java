/*
 * Returns the show private setting as one Byte flag, which is null when the reply leaves it unset.
 * It prints itself as JSON through StringHelper.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Reply of the show private setting call.
 */
public class ShowPrivateSettingResponse {
    public Byte showPrivateSetting;

    public Byte getShowPrivateSetting() {
        return showPrivateSetting;
    }

    public void setShowPrivateSetting(Byte showPrivateSetting) {
        this.showPrivateSetting = showPrivateSetting;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
