/*
 * Sends one Byte show company flag for the update show company call. Because the Byte is boxed, an
 * unset flag stays null, and toString prints the command as JSON.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;

/**
 * Request of the update show company call.
 */
public class UpdateShowCompanyCommand {
    public Byte showCompanyFlag;

    public Byte getShowCompanyFlag() {
        return showCompanyFlag;
    }

    public void setShowCompanyFlag(Byte showCompanyFlag) {
        this.showCompanyFlag = showCompanyFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
