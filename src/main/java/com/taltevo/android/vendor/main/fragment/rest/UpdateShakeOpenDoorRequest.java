/*
 * Sends an UpdateShakeOpenDoorCommand to /user/updateShakeOpenDoor and parses the reply as a plain
 * RestResponseBase that carries no payload; the background-result hook only defers to the base
 * class.
 */
package com.taltevo.android.vendor.main.fragment.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UpdateShakeOpenDoorCommand;

/**
 * 修改摇一摇开门
 *
 */
public class UpdateShakeOpenDoorRequest extends RestRequestBase {

    public UpdateShakeOpenDoorRequest(Context context, UpdateShakeOpenDoorCommand clickUrlCommand) {
        super(context, clickUrlCommand);
        setApi("/user/updateShakeOpenDoor");
        setResponseClazz(RestResponseBase.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
