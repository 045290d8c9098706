/*
 * Asks for a new picture validate code for a String identifier and an Integer region code. Both
 * are stored exactly as given, null included, and toString prints them as JSON through
 * StringHelper.
 */
package com.taltevo.rest.pictureValidate;

import com.taltevo.util.StringHelper;

/**
 * Request of the get new picture validate code call.
 */
public class GetNewPictureValidateCodeCommand {
    public String identifier;
    /**
     * This is a boxed Integer, so a missing region code is null, not zero.
     */
    public Integer regionCode;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
