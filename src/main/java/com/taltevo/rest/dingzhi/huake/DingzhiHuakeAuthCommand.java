/*
 * Request body holding a single nullable Byte, sceneType, with a toString that delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.huake;

import com.taltevo.util.StringHelper;

public class DingzhiHuakeAuthCommand {

    public Byte sceneType;

    public Byte getSceneType() {
        return sceneType;
    }

    public void setSceneType(Byte sceneType) {
        this.sceneType = sceneType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
