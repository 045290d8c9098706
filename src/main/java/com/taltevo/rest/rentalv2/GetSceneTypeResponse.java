/*
 * Reply pairing a scene type string with an allowRent byte; both are boxed, so null can stand for
 * unset.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Reply of the get scene type call.
 */
public class GetSceneTypeResponse {
    public String sceneType;
    /**
     * A Byte, not a boolean, so any code from -128 to 127 fits.
     */
    public Byte allowRent;

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public Byte getAllowRent() {
        return allowRent;
    }

    public void setAllowRent(Byte allowRent) {
        this.allowRent = allowRent;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
